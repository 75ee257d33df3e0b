/*
 * Initialises and shuts down the UC game SDK and passes the results to QuickSDK's init and exit
 * notifiers. init calls channelInit, which registers a receiver for the SDK's init success and
 * failure events, builds the game parameters from AppConfig and the launch intent, and then calls
 * initSdk. exit asks the SDK to exit; a successful exit is reported through ActivityAdapter's
 * receiver, which calls exitSuccessed. Exceptions that escape channelInit or the exit call are
 * reported to ExCollector and sent to the matching failure notifier.
 */
package com.quicksdk.apiadapter.ucsdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCLogLevel;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	// TAG为LOG输出标签
	private static String tag = ActivityAdapter.TAG;
	// 该字段用来表示渠道是否有退出框，有则为true,无则为false。该字段为了实现按返回键时退出的提示框。
	private boolean channelHasExitDialog = true;
	private SDKEventReceiver eventReceiver = null;

	@Override
	public void init(Activity activity) {
		Log.d(tag, "init");
		try {
			// Exceptions from reading config or building the parameters end up here.
			channelInit(activity);
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.INIT);
			initFailed(ex);
		}
	}

	/**
	 * 初始化SDK
	 */
	private void channelInit(final Activity activity) {

		// 注册初始化相关事件监听
		eventReceiver = new SDKEventReceiver() {
			/**
			 * 初始化成功
			 */
			@Subscribe(event = 1)
			private void onInitSucc() {
				SdkAdapter.this.initSuccessed();
			}

			/**
			 * 初始化失败
			 */
			@Subscribe(event = 2)
			private void onInitFailed(String desc) {
				SdkAdapter.this.initFailed(desc);
			}
		};

		// Registered before initSdk so that success or failure events raised during init reach
		// this receiver.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

		String pullupInfo;
		Intent intent = activity.getIntent();
		// 优先通过Applink取启动参数
		pullupInfo = intent.getDataString();

		// 初始化SDK参数
		ParamInfo gpi = new ParamInfo();
		// The config value must be a decimal integer. Otherwise parseInt throws, and init's catch
		// reports the failure.
		gpi.setGameId(Integer.parseInt(AppConfig.getInstance().getConfigValue(
				"channel_game_id")));
		
		Log.d(tag, "gpi.getGameId()======" + gpi.getGameId());
		
		gpi.setEnablePayHistory(true); // 是否进入历史订单页。ture表示进入，false表示不进入
		gpi.setEnableUserChange(true); // 是否允许帐户切换状态。true表示允许，false表示不允许

		//横竖屏设置
		boolean isLandscape = false;
		// Only the exact value "landscape" selects landscape; any other value gives portrait. If
		// getConfigValue returns null, equals throws here and init's catch handles it.
		if(AppConfig.getInstance().getConfigValue("screenOrientation").equals("landscape") ){
			isLandscape = true;
		}
		gpi.setOrientation(isLandscape ? UCOrientation.LANDSCAPE : UCOrientation.PORTRAIT);

		SDKParams sdkParams = new SDKParams();
		sdkParams.put("logLevel", UCLogLevel.DEBUG);// 设置SDK日志级别
		sdkParams.put("debugMode", false); // 是否开启SDK调试模式。true表示开启，false表示不开启。
		sdkParams.put("gameParams", gpi);

		// 获取启动参数
		if (TextUtils.isEmpty(pullupInfo))
			pullupInfo = intent.getStringExtra("data");
		// The intent's data string is used first, then the "data" extra if that is empty. The
		// value is null when neither is present.
		sdkParams.put("pullup_info", pullupInfo);

		try {
			// AliLackActivityException is handled here without ExCollector. Other exceptions
			// propagate to init.
			UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
		} catch (AliLackActivityException e) {
			Log.e(tag, "初始化异常");
			Log.e(tag, e.toString());
			initFailed(e);
		}

	}

	@Override
	public void exit(final Activity activity) {
		Log.d(tag, "exit");
		try {
			// A successful exit is reported through ActivityAdapter's receiver. Only exceptions
			// thrown by this call are handled here.
			UCGameSdk.defaultSdk().exit(activity, null);
		} catch (Exception ex) {
			ExCollector.reportError(ex, ExNode.EXIT);
			exitFailed(ex);
		}
	}

	@Override
	public boolean isShowExitDialog() {
		// The field is assigned only at its declaration, so this returns true.
		return channelHasExitDialog;
	}

	@Override
	public String getSdkSubVersion() {
		// Fixed strings reported to the framework.
		return "3";
	}

	@Override
	public String getChannelSdkVersion() {
		return "9.7.5.1_7.7.1.0";
	}

	@Override
	public void checkUpdate(Activity activity) {

	}

	/**
	 * With no notifier registered, the result is only logged.
	 */
	public void initSuccessed() {
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * Passes the throwable's message, which may be null, with empty extras.
	 */
	public void initFailed(Throwable ex) {
		Log.e(tag, "init failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(ex.getMessage(), "");
		}
	}

	/**
	 * Null content is sent as an empty message.
	 */
	public void initFailed(String content) {
		Log.e(tag, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance()
					.getInitNotifier()
					.onFailed(content == null ? "" : content, "");
		}
	}

	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	public void exitFailed(Throwable ex) {
		Log.e(tag, "exit failed");
		printThrowableInfo(ex);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(ex.getMessage(), "");
		}
	}

	public void exitFailed(String content) {
		Log.e(tag, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance()
					.getExitNotifier()
					.onFailed(content == null ? "" : content, "");
		}
	}

	/**
	 * java 异常打印
	 * 
	 * @param ex
	 */
	public static void printThrowableInfo(Throwable ex) {
		// Writes the full stack trace to a string so the whole trace goes into one log entry.
		Log.e(tag, "====printThrowableInfo begin====");
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		ex.printStackTrace(printWriter);

		Log.e(tag, stringWriter.toString());
		Log.e(tag, "====printThrowableInfo end====");
	}

	private static class AdapterHolder {
		private static SdkAdapter adapter = new SdkAdapter();
	}

	/**
	 * The holder class creates the single instance on first access.
	 */
	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}

/*
 * Connects the game's activity lifecycle to the UC game SDK. onApplicationInit stores the
 * application context and builds the log tag from config, onCreate registers one SDK event
 * receiver, and onDestroy unregisters it. The receiver turns SDK login, logout, account-switch,
 * pay and exit events into calls on the UserAdapter, PayAdapter and SdkAdapter singletons. Pay
 * events are passed on only while PayAdapter reports a pay in progress, and the flag is cleared
 * before the result is reported. The other lifecycle hooks only log or do nothing.
 */
package com.quicksdk.apiadapter.ucsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.uc.gamesdk.UCGameSdk;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {
	/**
	 * Empty until onApplicationInit runs. The other adapters copy this value when they are
	 * created, so each sees whatever it held at that moment.
	 */
	public static String TAG = "";
	/**
	 * Shared by all instances. onApplicationInit sets it, onDestroy clears it, and getResId reads
	 * it.
	 */
	private static Context mContext;
	/**
	 * Holds the receiver registered in onCreate; null means none is registered.
	 */
	private SDKEventReceiver eventReceiver = null;

	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	/**
	 * Looks up a resource id by name and type in the stored context's package. It needs
	 * onApplicationInit to have run and onDestroy not to have run since. getIdentifier returns 0
	 * when no such resource exists.
	 */
	public static int getResId(String name, String defType) {
		return mContext.getResources().getIdentifier(name, defType,
				mContext.getPackageName());
	}

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		// For example, a configured channel name of "uc" gives the tag "channel.uc".
		TAG = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(TAG, "onApplicationInit");
		
	}

	@Override
	public ClassLoader getClassLoader() {
		return null;
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
		try {
			// onDestroy resets the field, so the first onCreate after it builds and registers a
			// new receiver. Failures here are ignored.
			if(eventReceiver==null){
				createEventReceiver(activity);
			}		
		} catch (Exception e) {
		}
		
		// The receiver is created before this check, so an activity finished here has still
		// registered it.
		int flags = activity.getIntent().getFlags();
		if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			Log.d(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
			activity.finish();
			return;
		}
	}
	
	private void createEventReceiver(final Activity activity) {
		eventReceiver = new SDKEventReceiver() {

			// login success
			@Subscribe(event = 4)
			private void onLoginSucc(String sid) {
				// Passes the session id from the event to UserAdapter, together with the fixed
				// values "1" and "noName".
				UserAdapter.getInstance().loginSuccessed(activity, "1",
						"noName", sid);
			}

			// account switch request
			@Subscribe(event = 23)
			private void onAccountSwitchRequest(String sid) {
				Log.d(TAG, "onAccountSwitchRequest: ");
				// An account switch request is reported as a completed logout.
				UserAdapter.getInstance().logoutSuccessed();
			}

			// login failed
			@Subscribe(event = 5)
			private void onLoginFailed(String desc) {
				UserAdapter.getInstance().loginFailed(desc);
			}

			// pay success
			@Subscribe(event = 7)
			private void onPaySucc(Bundle data) {
				Log.d(TAG, "onPaySucc");
				String response = data.getString("response");
				Log.d(TAG, "response========" + response);
				// The marked bundle is only logged. The pay notifier receives the stored order
				// data, not this bundle.
				data.putString("result", "00");
				Log.d(TAG, "onPaySucc pay succ" + data);
				// atPay is cleared before reporting. A repeated or late event for the same order
				// is therefore dropped, and a success event with no pay in progress is ignored.
				if (PayAdapter.getInstance().isAtPay()) {
					PayAdapter.getInstance().setAtPay(false);
					PayAdapter.getInstance().paySuccessed();
				}
			}

			// pay failed
			@Subscribe(event = 8)
			private void onPayFail(String data) {
				Log.d(TAG, "onPayFail");
				if (PayAdapter.getInstance().isAtPay()) {
					PayAdapter.getInstance().setAtPay(false);
					PayAdapter.getInstance().payFailed(data);
				}
			}

			// logout success
			@Subscribe(event = 13)
			private void onLogoutSucc() {
				UserAdapter.getInstance().logoutSuccessed();
			}

			// logout failed
			@Subscribe(event = 14)
			private void onLogoutFailed() {
				UserAdapter.getInstance().logoutFailed("");
			}

			// exit success
			@Subscribe(event = 15)
			private void onExitSucc() {
				SdkAdapter.getInstance().exitSuccessed();
			}
		};
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
		
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
		// Any getResId call after this point has no context to use.
		mContext = null;
		try {
			UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
			// The field is reset only when unregistering succeeds. If the call throws, the old
			// receiver stays in the field and the next onCreate does not register a new one.
			eventReceiver = null;
		} catch (Exception e) {
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
		

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult");
	}

	@Override
	public void startActivity(Intent intent) {
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	@Override
	public Resources getResources() {
		return null;
	}

	/**
	 * The holder class creates the single instance when getInstance is first called.
	 */
	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}

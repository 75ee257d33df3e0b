/*
 * Stand-in for the channel's game SDK, a sign-in and billing service that is not at hand. Its own
 * screens are not rebuilt: where the user would act in them, sendEvent stands for the user. As
 * billing it answers unpaid unless a test sets it paid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UCGameSdk {
	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk sdk = new UCGameSdk();
	private final List<SDKEventReceiver> receivers = new ArrayList<>();
	private boolean initialized;
	private String sid;
	private boolean paid;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	/** Calls, in each registered receiver, every method whose @Subscribe names the event. */
	public void sendEvent(int event, Object... args) {
		Log.d(TAG, "event " + event);
		for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe != null && subscribe.event() == event) {
					try {
						method.setAccessible(true);
						method.invoke(receiver, args);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		Log.d(TAG, "initSdk " + params);
		if (activity == null) {
			throw new AliLackActivityException("no activity");
		}
		Object gameParams = params.get("gameParams");
		initialized = gameParams instanceof ParamInfo && ((ParamInfo) gameParams).getGameId() > 0;
		if (initialized) {
			sendEvent(1);
		} else {
			sendEvent(2, "gameParams needs a positive game id");
		}
	}

	private void check(String call, Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		Log.d(TAG, call + " " + params);
		if (activity == null) {
			throw new AliLackActivityException("no activity");
		}
		if (!initialized) {
			throw new AliNotInitException("sdk not initialized");
		}
	}

	public void login(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check("login", activity, params);
		sid = UUID.randomUUID().toString();
		sendEvent(4, sid);
	}

	public void logout(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check("logout", activity, params);
		if (sid == null) {
			sendEvent(14);
		} else {
			sid = null;
			sendEvent(13);
		}
	}

	public void pay(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check("pay", activity, params);
		if (params.get("cp_order_id") == null || params.get("order_amount") == null) {
			throw new IllegalArgumentException("cp_order_id and order_amount are required");
		}
		if (!paid) {
			sendEvent(8, "unpaid");
			return;
		}
		Bundle data = new Bundle();
		for (Map.Entry<String, Object> param : params.entrySet()) {
			data.putString(param.getKey(), String.valueOf(param.getValue()));
		}
		sendEvent(7, data);
	}

	public void exit(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check("exit", activity, params);
		sendEvent(15);
	}

	public void submitRoleData(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check("submitRoleData", activity, params);
	}

	public void switchAccountCallback(Activity activity, SDKParams params)
			throws AliLackActivityException, AliNotInitException {
		check("switchAccountCallback", activity, params);
	}
}

/*
 * Stand-in for the host framework's sign-in check against its server, which is not at hand: the
 * channel's token is taken as valid when it is non-empty.
 */
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
	private static final Connect instance = new Connect();

	public static Connect getInstance() {
		return instance;
	}

	public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
		Log.d("Connect", "login token=" + userInfo.getToken());
		userInfo.setChannelToken(userInfo.getToken());
		if (notifier == null) {
			return;
		}
		if (TextUtils.isEmpty(userInfo.getToken())) {
			notifier.onFailed("empty token", "");
		} else {
			notifier.onSuccess(userInfo);
		}
	}
}

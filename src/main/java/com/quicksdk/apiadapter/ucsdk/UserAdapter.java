/*
 * Connects QuickSDK's user-account interface to the UC game SDK. Login, logout and role reporting
 * are passed to UCGameSdk. The public success, failure and cancel callbacks update the cached
 * UserInfo and pass results on to QuickSDK's notifiers. Login and account-switch success each
 * build a fresh UserInfo and hand it to Connect with a notifier, and logout success clears it. One
 * shared instance is reached through getInstance.
 */
package com.quicksdk.apiadapter.ucsdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class UserAdapter implements IUserAdapter {
	/**
	 * Holds the current account, or null before any login and after logoutSuccessed; getUserInfo
	 * returns it as is.
	 */
	private UserInfo userInfo = null;
	private String TAG = ActivityAdapter.TAG;

	@Override
	public void login(final Activity activity) {
		Log.d(TAG, "login");
		// A failure to start the UC login is reported to ExCollector and then ends in loginFailed,
		// so the login notifier still gets a result.
		try {
			SDKParams sdkParams = new SDKParams();
			sdkParams.put("offline_login", true);
			UCGameSdk.defaultSdk().login(activity, sdkParams);
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	@Override
	public void logout(Activity activity) {
		Log.d(TAG, "logout");
		try {
			UCGameSdk.defaultSdk().logout(activity, null);
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo,
			boolean createRole) {
		Log.d(TAG, "setGameRoleInfo");
		CheckGameRoleInfo.setGameRoleInfo(roleInfo);
		try {
			// getRoleCTime returns an empty string when no usable time is present, so the current
			// epoch time in seconds is used instead.
			String gameRoleCTime = getRoleCTime(roleInfo);
			if ("".equals(gameRoleCTime)) {
				Log.d(TAG, "create role time is null");
				// role create time is expected in seconds
				gameRoleCTime = ((System.currentTimeMillis() / 1000) + "");
			}
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);
			SDKParams params = new SDKParams();
			params.put("roleId", roleInfo.getGameRoleID());
			params.put("roleName", roleInfo.getGameRoleName());
			// A non-numeric level or creation time makes parseLong throw; the catch below only
			// logs it, and no role data is submitted.
			params.put("roleLevel", Long.parseLong(roleInfo.getGameRoleLevel()));
			params.put("roleCTime", Long.parseLong(gameRoleCTime));
			params.put("zoneId", roleInfo.getServerID());
			params.put("zoneName", roleInfo.getServerName());

			Log.d(TAG, "createRole===========" + createRole);
			Log.d(TAG, "roleInfo.getGameRoleID()===========" + roleInfo.getGameRoleID());
			Log.d(TAG, "roleInfo.getGameRoleName()===========" + roleInfo.getGameRoleName());
			Log.d(TAG, "roleInfo.getGameRoleLevel()===========" + roleInfo.getGameRoleLevel());
			Log.d(TAG, "roleInfo.getRoleCreateTime()===========" + roleInfo.getRoleCreateTime());
			Log.d(TAG, "gameRoleCTime===========" + gameRoleCTime);
			Log.d(TAG, "roleInfo.getServerID()===========" + roleInfo.getServerID());
			Log.d(TAG, "roleInfo.getServerName()===========" + roleInfo.getServerName());

			UCGameSdk.defaultSdk().submitRoleData(activity, params);
		} catch (Exception e) {
			Log.e(TAG, "setGameRoleInfo Exception======" + e.getMessage());
		}
	}

	/**
	 * Normalises the creation time to a 10-character string. A 13-character value such as
	 * "1700000000123" is cut to its first ten characters, "1700000000", turning milliseconds into
	 * seconds. A 10-character value is kept. Null, empty or any other length, such as 12
	 * characters, gives "".
	 */
	private String getRoleCTime(GameRoleInfo roleInfo) {
		String temp_role_ctime = roleInfo.getRoleCreateTime();
		String game_role_ctime = "";
		if (temp_role_ctime != null && !"".equals(temp_role_ctime)) {
			if (temp_role_ctime.length() == 13) {
				game_role_ctime = temp_role_ctime.substring(0, 10);
			} else if (temp_role_ctime.length() == 10) {
				game_role_ctime = temp_role_ctime;
			}
		}
		return game_role_ctime;
	}
	
	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	public void loginSuccessed(Activity activity, String uid, String userName,
			String token) {
		Log.d(TAG, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// Connect receives the uid, name and token exactly as given; the channel-token split below
		// runs only after this call returns.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
		// A channel token of exactly two parts, such as "abc@@@xyz", marks a combined value. The
		// original UC uid is saved in PayAdapter, the UID becomes "abc" and the channel token
		// becomes "xyz". Any other number of parts stores an empty UC uid.
		String[] vals = userInfo.getChannelToken().split("@@@");
		if(vals != null && vals.length == 2){
			PayAdapter.getInstance().setUCUid(userInfo.getUID());
			userInfo.setUID(vals[0]);
			userInfo.setChannelToken(vals[1]);
		}else{
			PayAdapter.getInstance().setUCUid("");
		}
	}
	
	/**
	 * Uses the throwable's message, which may be null, as the failure text; the String overload
	 * below replaces null with "".
	 */
	public void loginFailed(Throwable ex) {
		Log.e(TAG, "login failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(ex.getMessage(), "");
		}
	}

	public void loginFailed(String content) {
		Log.e(TAG, "login failed content："+content);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(content==null?"":content, "");
		}
	}
	
	public void loginCanceled() {
		Log.d(TAG, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	/**
	 * Follows the same steps as login, but Connect reports to a wrapper notifier. The wrapper
	 * forwards every result to QuickSDK's switch-account notifier, and nothing happens when that
	 * notifier is absent.
	 */
	public void switchAccountSuccessed(final Activity activity, String uid,
			String userName, String token) {
		Log.d(TAG, "switchAccount successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(activity, userInfo,
				new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
							QuickSDK.getInstance().getSwitchAccountNotifier()
									.onSuccess(userInfo);
							// 切换账号成功需要请求切换账号回调
							SDKParams params = new SDKParams();
							params.put("success", true);
							params.put("sid", token);
							// This userInfo is the callback parameter, which hides the field, so
							// the uid sent to UC is the one Connect reports back.
							params.put("account_id", userInfo.getUID());
							try {
								Log.d(TAG, "call switchAccountCallback: uid == "+userInfo.getUID());
								// Only the two UC exceptions below are caught here; any other
								// exception leaves onSuccess.
								UCGameSdk.defaultSdk().switchAccountCallback(activity, params);
							} catch (AliLackActivityException e) {
								e.printStackTrace();
								Log.e(TAG, "onAccountSwitchRequest: "+e.toString());
							} catch (AliNotInitException e) {
								e.printStackTrace();
								Log.e(TAG, "onAccountSwitchRequest: "+e.toString());
							}
						}
					}

					@Override
					public void onFailed(String message, String trace) {
						if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
							QuickSDK.getInstance().getSwitchAccountNotifier()
									.onFailed("切换账号失败:" + message, "" + trace);
						}
					}

					@Override
					public void onCancel() {
						if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
							QuickSDK.getInstance().getSwitchAccountNotifier()
									.onCancel();
						}
					}
				});

	}

	public void switchAccountFailed(String content) {
		Log.e(TAG, "switchAccount failed content："+content);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(content==null?"":content,
							"");
		}
	}

	public void switchAccountCanceled() {
		Log.d(TAG, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void logoutSuccessed() {
		Log.d(TAG, "logout successed");
		// Cleared before notifying, so a listener that calls getUserInfo already gets null.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}
	

	public void logoutFailed(Throwable ex) {
		Log.e(TAG, "logout failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(ex.getMessage(), "");
		}
	}
	
	public void logoutFailed(String content) {
		Log.e(TAG, "logout failed content："+content);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(content==null?"":content, "");
		}
	}

	/**
	 * The holder class is initialised on first use, and the JVM's class-initialisation rules
	 * create exactly one UserAdapter even when several threads call getInstance.
	 */
	private static class AdapterHolder {
		private static UserAdapter adapter = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}

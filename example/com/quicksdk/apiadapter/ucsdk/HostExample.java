/*
 * Plays the host framework's part for the adapters under Robolectric. join registers one notifier
 * of each kind on the host singleton and creates an activity, and every notifier callback goes
 * through hear into the shared heard list. The test classes reuse join, role, order and heard, so
 * the literal values here are the ones their assertions expect. run keeps init ahead of login, pay
 * and exit, because the SDK refuses those calls as not initialized until init has succeeded.
 */
package com.quicksdk.apiadapter.ucsdk;

import android.app.Activity;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the host framework's part for the adapters, under Robolectric, and prints what
 * each notifier hears. Run it with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	/** What the notifiers heard, a line each. */
	public static final List<String> heard = new ArrayList<>();

	/**
	 * Formats the event as its name followed by Arrays.toString of the values: hear("pay cancel",
	 * "cp-42") gives "pay cancel [cp-42]", a call with no values gives "exit success []", and null
	 * values print as null. Tests compare whole lines, so this format must stay as it is.
	 */
	static void hear(String what, Object... values) {
		String line = what + " " + Arrays.toString(values);
		System.out.println("host heard: " + line);
		heard.add(line);
	}

	/** Joins the adapters as the host does: application init, a notifier of each kind, onCreate. */
	public static Activity join() {
		// The notifiers are set before onCreate and before any SDK call, so every callback the
		// adapters raise from then on lands in heard.
		ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());
		QuickSDK sdk = QuickSDK.getInstance();
		sdk.setInitNotifier(new InitNotifier() {
			public void onSuccess() {
				hear("init success");
			}

			public void onFailed(String message, String trace) {
				hear("init failed", message, trace);
			}
		});
		sdk.setLoginNotifier(new LoginNotifier() {
			public void onSuccess(UserInfo user) {
				hear("login success", user.getUID(), user.getUserName(), user.getToken());
			}

			public void onCancel() {
				hear("login cancel");
			}

			public void onFailed(String message, String trace) {
				hear("login failed", message, trace);
			}
		});
		sdk.setSwitchAccountNotifier(new SwitchAccountNotifier() {
			public void onSuccess(UserInfo user) {
				hear("switch success", user.getUID(), user.getUserName(), user.getToken());
			}

			public void onCancel() {
				hear("switch cancel");
			}

			public void onFailed(String message, String trace) {
				hear("switch failed", message, trace);
			}
		});
		sdk.setLogoutNotifier(new LogoutNotifier() {
			public void onSuccess() {
				hear("logout success");
			}

			public void onFailed(String message, String trace) {
				hear("logout failed", message, trace);
			}
		});
		sdk.setPayNotifier(new PayNotifier() {
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				hear("pay success", sdkOrderID, cpOrderID, extrasParams);
			}

			public void onCancel(String cpOrderID) {
				hear("pay cancel", cpOrderID);
			}

			public void onFailed(String cpOrderID, String message, String trace) {
				hear("pay failed", cpOrderID, message, trace);
			}
		});
		sdk.setExitNotifier(new ExitNotifier() {
			public void onSuccess() {
				hear("exit success");
			}

			public void onFailed(String message, String trace) {
				hear("exit failed", message, trace);
			}
		});
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		ActivityAdapter.getInstance().onCreate(activity);
		return activity;
	}

	public static GameRoleInfo role(String level, String createTime) {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r-7");
		role.setGameRoleName("Ayla");
		role.setGameRoleLevel(level);
		role.setRoleCreateTime(createTime);
		role.setServerID("s-1");
		role.setServerName("North");
		return role;
	}

	/**
	 * The cp order id, goods name and extras are fixed and appear in expected lines such as pay
	 * success [order-2, cp-42, extra]. Amount and count vary, because the pay tests check the
	 * formatted amount and the goods description built from the count.
	 */
	public static OrderInfo order(double amount, int count) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp-42");
		order.setGoodsName("Gem");
		order.setAmount(amount);
		order.setCount(count);
		order.setExtrasParams("extra");
		return order;
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity activity = join();
		SdkAdapter.getInstance().init(activity);
		UserAdapter.getInstance().login(activity);
		// A 13-digit create time; the user tests expect such a value to be submitted to the SDK in
		// seconds.
		GameRoleInfo role = role("12", "1700000000123");
		UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
		// The SDK answers unpaid unless setPaid(true) was called, so this pay is expected to end
		// as pay failed [cp-42, unpaid, ].
		PayAdapter.getInstance().pay(activity, "order-1", "", order(6, 5), role);
		UserAdapter.getInstance().logout(activity);
		SdkAdapter.getInstance().exit(activity);
		ActivityAdapter.getInstance().onDestroy(activity);
	}
}

/*
 * Checks the user adapter's sign-in, sign-out, account switch and role report against SDK events
 * and logged call params.
 */
package com.quicksdk.apiadapter.ucsdk;

import static com.quicksdk.apiadapter.ucsdk.HostExample.heard;
import static com.quicksdk.apiadapter.ucsdk.HostExample.role;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSdk;

import com.quicksdk.entity.UserInfo;

import java.util.List;

import org.junit.Test;

public class UserAdapterTest extends JoinedAdapters {
	private final UserAdapter users = UserAdapter.getInstance();

	@Test
	public void loginSignsInTheSdkUser() {
		// Login is expected to give uid 1 and name noName, with offline_login=true among the
		// params sent.
		users.login(activity);
		UserInfo user = users.getUserInfo(activity);
		assertEquals("1", user.getUID());
		assertEquals("noName", user.getUserName());
		assertTrue(sent("login").contains("offline_login=true"));
		assertEquals(List.of("login success [1, noName, " + user.getToken() + "]"), heard);
	}

	@Test
	public void channelTokenSplitsOnlyIntoTwoParts() {
		// Event 4 carries the sid. u@@@t splits into uid u and channel token t, and pay params
		// become 1. abc@@@, with nothing after the separator, and plain, with no separator, both
		// fall back to uid 1, keep the whole sid as channel token and leave pay params empty.
		UCGameSdk.defaultSdk().sendEvent(4, "u@@@t");
		assertEquals("u", users.getUserInfo(activity).getUID());
		assertEquals("t", users.getUserInfo(activity).getChannelToken());
		assertEquals("1", PayAdapter.getInstance().getPayParams());
		for (String sid : new String[] {"abc@@@", "plain"}) {
			UCGameSdk.defaultSdk().sendEvent(4, sid);
			assertEquals("1", users.getUserInfo(activity).getUID());
			assertEquals(sid, users.getUserInfo(activity).getChannelToken());
			assertEquals("", PayAdapter.getInstance().getPayParams());
		}
	}

	@Test
	public void loginFailuresReachTheLoginNotifier() {
		UCGameSdk.defaultSdk().sendEvent(5, "closed");
		assertEquals("login failed [closed, ]", last());
		// Game id 0 leaves the SDK uninitialized, so the next login fails with its not-initialized
		// message.
		System.setProperty("channel_game_id", "0");
		SdkAdapter.getInstance().init(activity);
		System.clearProperty("channel_game_id");
		users.login(activity);
		assertEquals("login failed [sdk not initialized, ]", last());
	}

	@Test
	public void logoutSignsOutOnlyASignedInUser() {
		users.login(activity);
		heard.clear();
		// The second logout finds no signed-in user and is expected to fail with an empty message
		// and trace; event 23 reports a logout success on its own.
		users.logout(activity);
		assertNull(users.getUserInfo(activity));
		users.logout(activity);
		UCGameSdk.defaultSdk().sendEvent(23, "sid");
		assertEquals(List.of("logout success []", "logout failed [, ]", "logout success []"), heard);
	}

	@Test
	public void switchAccountReportsTheUserAndCallsTheSdkBack() {
		users.switchAccountSuccessed(activity, "9", "Bo", "sid-9");
		assertEquals(List.of("switch success [9, Bo, sid-9]"), heard);
		assertThat(sent("switchAccountCallback"), hasItems("success=true", "sid=sid-9", "account_id=9"));
	}

	@Test
	public void roleDataSubmitsTheCreateTimeInSeconds() {
		// roleCTime must be in seconds. 1234567890123 comes out as 1234567890, 1234567891 stays as
		// it is, and 12345 is replaced by the current time, checked to within 1 second of the time
		// read just before.
		users.setGameRoleInfo(activity, role("12", "1234567890123"), false);
		assertThat(sent("submitRoleData"), hasItems("roleId=r-7", "roleName=Ayla", "roleLevel=12",
				"roleCTime=1234567890", "zoneId=s-1", "zoneName=North"));
		users.setGameRoleInfo(activity, role("12", "1234567891"), false);
		assertTrue(sent("submitRoleData").contains("roleCTime=1234567891"));
		long before = System.currentTimeMillis() / 1000;
		users.setGameRoleInfo(activity, role("12", "12345"), false);
		String cTime = sent("submitRoleData").stream().filter(p -> p.startsWith("roleCTime="))
				.findFirst().get().substring(10);
		assertEquals(before, Long.parseLong(cTime), 1);
		List<String> submitted = sent("submitRoleData");
		// A non-numeric level is expected to submit nothing, leaving the last submitRoleData
		// params unchanged.
		users.setGameRoleInfo(activity, role("high", "1234567892"), false);
		assertEquals(submitted, sent("submitRoleData"));
	}
}

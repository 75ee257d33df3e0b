/*
 * Tests init, exit and the extend adapter through the joined adapters and the notifiers' lines.
 */
package com.quicksdk.apiadapter.ucsdk;

import static com.quicksdk.apiadapter.ucsdk.HostExample.heard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;

public class SdkAdapterTest extends JoinedAdapters {
	@Test
	public void initReportsSuccessOrWhyItFailed() {
		SdkAdapter.getInstance().init(activity);
		assertEquals("init success []", last());
		// The system property overrides the configured game id. A non-number is expected to fail
		// with the NumberFormatException text, and 0 with the SDK's own message.
		System.setProperty("channel_game_id", "x1");
		SdkAdapter.getInstance().init(activity);
		assertEquals("init failed [For input string: \"x1\", ]", last());
		System.setProperty("channel_game_id", "0");
		SdkAdapter.getInstance().init(activity);
		// Cleared at once so that later tests read the configured id again.
		System.clearProperty("channel_game_id");
		assertEquals("init failed [gameParams needs a positive game id, ]", last());
	}

	@Test
	public void exitReachesTheExitNotifier() {
		SdkAdapter.getInstance().exit(activity);
		assertEquals(List.of("exit success []"), heard);
	}

	@Test
	public void extendOffersNoFunctions() {
		assertFalse(ExtendAdapter.getInstance().isFunctionSupported(1));
		assertEquals("", ExtendAdapter.getInstance().callFunction(activity, 1));
	}
}

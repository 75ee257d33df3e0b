/*
 * Checks the activity adapter's lifecycle handling and resource lookup on top of the joined
 * adapters.
 */
package com.quicksdk.apiadapter.ucsdk;

import static com.quicksdk.apiadapter.ucsdk.HostExample.heard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSdk;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActivityAdapterTest extends JoinedAdapters {
	@Test
	public void startJoinsTheAdaptersUntilDestroyAndAgainOnCreate() {
		assertEquals("channel.sample", ActivityAdapter.TAG);
		// Event 15 is what the SDK's exit sends. It is heard before onDestroy, not after it, and
		// again once a new activity has passed through onCreate, hence exactly two lines.
		UCGameSdk.defaultSdk().sendEvent(15);
		ActivityAdapter.getInstance().onDestroy(activity);
		UCGameSdk.defaultSdk().sendEvent(15);
		ActivityAdapter.getInstance().onCreate(Robolectric.buildActivity(Activity.class).create().get());
		UCGameSdk.defaultSdk().sendEvent(15);
		assertEquals(List.of("exit success []", "exit success []"), heard);
	}

	@Test
	public void activityBroughtToFrontIsFinished() {
		// Only the activity started with FLAG_ACTIVITY_BROUGHT_TO_FRONT is expected to be
		// finished; the joined one stays open.
		Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		Activity front = Robolectric.buildActivity(Activity.class, intent).create().get();
		ActivityAdapter.getInstance().onCreate(front);
		assertTrue(front.isFinishing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void getResIdFindsOnlyExistingResources() {
		// A package:type/name string resolves with a null type, and an unknown name gives 0.
		assertEquals(android.R.string.ok, ActivityAdapter.getResId("android:string/ok", null));
		assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
	}
}

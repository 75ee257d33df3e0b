/*
 * Subclasses use the joined activity, last for the newest heard line and sent for the params of a
 * logged SDK call.
 */
package com.quicksdk.apiadapter.ucsdk;

import static com.quicksdk.apiadapter.ucsdk.HostExample.heard;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Joins the adapters as the host does and inits the SDK; then only the test's own calls are heard. */
@RunWith(RobolectricTestRunner.class)
public abstract class JoinedAdapters {
	protected Activity activity;

	@Before
	public void join() {
		activity = HostExample.join();
		SdkAdapter.getInstance().init(activity);
		heard.clear();
	}

	static String last() {
		return heard.get(heard.size() - 1);
	}

	/** The params of the SDK's last call of that name, as "key=value" items. */
	static List<String> sent(String call) {
		// Each SDK log line reads call {key=value, ...}. The call name, the space and the braces
		// are cut off and the rest is split on comma-space, so pay {a=1, b=2} gives [a=1, b=2].
		// The last match wins, and null means no such call was logged.
		List<String> params = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSdk")) {
			if (item.msg.startsWith(call + " {")) {
				params = Arrays.asList(item.msg.substring(call.length() + 2, item.msg.length() - 1)
						.split(", "));
			}
		}
		return params;
	}
}

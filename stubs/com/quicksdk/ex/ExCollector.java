/* Stand-in for the host framework's error reports: it logs them, as no report server is at hand. */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable ex, ExNode node) {
		Log.e("ExCollector", node + ": " + ex, ex);
	}
}

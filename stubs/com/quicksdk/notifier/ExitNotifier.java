package com.quicksdk.notifier;

/** Stand-in for the host framework that loads this plug-in. */
public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}

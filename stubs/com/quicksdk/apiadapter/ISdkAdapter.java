package com.quicksdk.apiadapter;

import android.app.Activity;

/** Stand-in for the host framework that loads this plug-in. */
public interface ISdkAdapter {
	void init(Activity activity);

	void exit(Activity activity);

	boolean isShowExitDialog();

	String getSdkSubVersion();

	String getChannelSdkVersion();

	void checkUpdate(Activity activity);
}

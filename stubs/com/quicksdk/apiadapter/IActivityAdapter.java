/* Stand-in for the host framework that loads this plug-in. */
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

public interface IActivityAdapter {
	void onApplicationInit(Context context);

	ClassLoader getClassLoader();

	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	void onConfigurationChanged(Configuration newConfig);

	void onNewIntent(Intent intent);

	void onWindowFocusChanged(boolean hasFocus);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void startActivity(Intent intent);

	void startActivityForResult(Intent intent, int requestCode);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	Resources getResources();
}

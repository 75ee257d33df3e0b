/* Stand-in for the host framework that loads this plug-in. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
	boolean isFunctionSupported(int funcType);

	String callFunction(Activity activity, int funcType);

	void callFunctionWithParams(Activity activity, int funcType, Object... params);

	void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack,
			Object... params);
}

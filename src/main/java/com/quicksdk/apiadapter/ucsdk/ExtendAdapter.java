/*
 * Answers every extension-function request with a fixed "not supported" result.
 * isFunctionSupported returns false, callFunction returns an empty string, and both parameterised
 * calls only log the requested funcType and never call the callback.
 */
package com.quicksdk.apiadapter.ucsdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;

import com.quicksdk.BaseCallBack;
import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {
	/**
	 * Copied when the singleton is created. Later changes to ActivityAdapter.TAG do not reach it.
	 */
	private String tag = ActivityAdapter.TAG;

	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}

	private SDKEventReceiver eventReceiver = null;

	@Override
	public boolean isFunctionSupported(int funcType) {
		Log.d(tag, "isSupportedFunc");
		return false;
	}

	/**
	 * The holder class creates the instance on first access.
	 */
	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public String callFunction(final Activity activity, int funcType) {
		Log.d(tag, "callFunction");
		return "";
	}

	@Override
	public void callFunctionWithParams(final Activity activity, int funcType,
			Object... params) {
		Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType==="
				+ funcType);
	}

	
	@Override
	public void callFunctionWithParamsCallBack(final Activity activity,
			int funcType, BaseCallBack callBack, Object... params) {
		Log.d(tag,
				"callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType==="
						+ funcType);
	}

}

package com.quicksdk;

/** Stand-in for the host framework that loads this plug-in. */
public interface BaseCallBack {
}

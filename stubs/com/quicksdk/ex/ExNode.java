package com.quicksdk.ex;

/** Stand-in for the host framework that loads this plug-in. */
public enum ExNode {
	INIT, LOGIN, LOGOUT, PAY, EXIT
}

package cn.gundam.sdk.shell.open;

/** Stand-in for the channel's game SDK, which is not at hand. */
public enum UCLogLevel {
	DEBUG
}

/* Stand-in for the channel's game SDK, which is not at hand. */
package cn.gundam.sdk.shell.open;

public enum UCLogLevel {
	DEBUG
}

/*
 * Stand-in for the channel's game SDK, which is not at hand. Subclasses take events in their
 * methods marked with {@link Subscribe}.
 */
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}

package cn.gundam.sdk.shell.even;

/**
 * Stand-in for the channel's game SDK, which is not at hand. Subclasses take events in their
 * methods marked with {@link Subscribe}.
 */
public abstract class SDKEventReceiver {
}

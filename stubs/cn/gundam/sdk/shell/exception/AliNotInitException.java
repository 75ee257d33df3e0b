package cn.gundam.sdk.shell.exception;

/** Stand-in for the channel's game SDK, which is not at hand. */
public class AliNotInitException extends Exception {
	public AliNotInitException(String message) {
		super(message);
	}
}

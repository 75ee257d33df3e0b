package cn.gundam.sdk.shell.exception;

/** Stand-in for the channel's game SDK, which is not at hand. */
public class AliLackActivityException extends Exception {
	public AliLackActivityException(String message) {
		super(message);
	}
}

/* Stand-in for the channel's game SDK, which is not at hand: named values for its calls. */
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}

/*
 * Build constants for the message module: platform and channel codes, release build type, module
 * package, debug off.
 */
package msgconfig;

public final class MsgConfig {

    public static final String PLATFORM = "hh";

    public static final String CHANNEL = "kf";

    public static final String RELEASE = "release";

    public static final String MODULE_PACKAGE = "com.didi.sdk.business.core.msg";

    public static final boolean DEBUG = false;
}

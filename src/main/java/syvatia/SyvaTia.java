/*
 * Build constants for the hybrid API module: platform and channel codes, release build type,
 * module package, debug off.
 */
package syvatia;

public final class SyvaTia {

    public static final String PLATFORM = "hh";

    public static final String CHANNEL = "kf";

    public static final String RELEASE = "release";

    public static final String MODULE_PACKAGE = "com.didi.sdk.foundation.hybrid.api";

    public static final boolean DEBUG = false;
}

/*
 * Build constants for the view module: platform and channel codes, release build type, module
 * package, debug off.
 */
package viewconfig;

public final class ViewConfig {
    public static final String PLATFORM = "hh";

    public static final String CHANNEL = "kf";

    public static final String RELEASE = "release";

    public static final String MODULE_PACKAGE = "com.didi.sdk.business.view";

    public static final boolean DEBUG = false;
}

/*
 * Fixed string codes, a release channel name, a package name and a debug flag, all compile-time
 * constants.
 */
package app.passport2;

public final class PassportConfig {
    public static final String PRIMARY_CODE = "kf";

    public static final String SECONDARY_CODE = "hh";

    public static final String RELEASE_CHANNEL = "release";

    public static final String PACKAGE_NAME = "com.didi.sdk.business.passport.api";

    public static final boolean DEBUG = false;

}

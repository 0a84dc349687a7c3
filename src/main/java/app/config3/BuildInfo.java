/*
 * Holds compile-time constants, which Java inlines into callers, so changing one means recompiling
 * its users.
 */
package app.config3;

public final class BuildInfo {
    public static final String KF_TAG = "kf";
    public static final String HH_TAG = "hh";
    public static final String BUILD_TYPE = "release";
    public static final String protobufPackage = "com.didi.sdk.foundation.protobuf";
    public static final boolean debugEnabled = false;
}

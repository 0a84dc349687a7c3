/*
 * Build constants for the library; being static final primitives and strings, they are inlined
 * into the callers that read them.
 */
package app.sdk;

public final class SdkBuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.didichuxing.swarm.toolkit";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_SUFFIX = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.21.2";
}

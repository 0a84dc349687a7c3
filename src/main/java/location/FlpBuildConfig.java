/*
 * Compile-time build flags: debugging off, release build type and a fixed package name.
 */
package location;

public final class FlpBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.didi.flp";
}

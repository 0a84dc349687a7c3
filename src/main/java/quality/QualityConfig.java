/*
 * Compile-time build constants for the quality-collection package: debugging off, release build
 * type, package name, and version code 1 with version name 1.0.
 */
package quality;

public final class QualityConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.didichuxing.mas.sdk.quality.collect";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}

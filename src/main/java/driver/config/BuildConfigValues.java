/*
 * Fixed build settings: debug off, the release build type, the application id and two channel
 * codes.
 */
package driver.config;

/**
 * fill the build config values
 */
public final class BuildConfigValues {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.peltelin.driver";
    public static final String BUILD_TYPE = "release";

    public static final String CHANNEL_KF = "kf";
    public static final String CHANNEL_HH = "hh";
}

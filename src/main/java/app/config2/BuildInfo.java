/*
 * Fixes build flags at compile time: debugging off, the release build type and the application
 * identifier.
 */
package app.config2;

/**
 * 构建工程信息
 */
public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.xiaojuchefu.prism.monitor";
    public static final String BUILD_TYPE = "release";
}

/*
 * Compile-time build constants: debug disabled, release build type, and the application package
 * name.
 */
package galmelix;

public final class BuildInfo {

    public static final boolean isDebug = false;
    public static final String buildType = "release";
    public static final String packageName = "com.didichuxing.security.model.doorgod";
}

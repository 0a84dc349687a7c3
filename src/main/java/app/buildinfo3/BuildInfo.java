/*
 * Fixed build constants: a release build with debug off, a version name and an upgrade package
 * identifier.
 */
package app.buildinfo3;

public final class BuildInfo {
  public static final boolean debug = false;
  public static final String versionName = "2.2.48-androidx";
  public static final String upgradePackage = "com.didichuxing.upgrade";
  public static final String buildType = "release";
}

/*
 * Compile-time build constants: version name, a false debug flag, release build type and package
 * name.
 */
package app.build;

public final class BuildInfo {
  public static final String VERSION_NAME = "1.9.4"; //$NON-NLS-1$
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release"; //$NON-NLS-1$
  public static final String PACKAGE_NAME = "com.example.pkg.download"; //$NON-NLS-1$
}

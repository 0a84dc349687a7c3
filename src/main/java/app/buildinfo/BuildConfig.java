package app.buildinfo;

public final class BuildConfig {
  /**
   * The build type name.
   */
  public static final String BUILD_TYPE = "release";

  /**
   * The product flavor name, or an empty string if none was specified.
   */
  public static final String FLAVOR = "";

  @Deprecated
  public static final String LEGACY_PACKAGE = "com.didichuxing.saimageloader.glidev3adapter";

  public static final String APPLICATION_ID = "com.didichuxing.saimageloader.glidev3adapter";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0.8";
}

/*
 * Compile-time constants for the OCR module: package name, version, release build type, a pool
 * size and default text.
 */
package ocr;

public final class OcrBuildConfig {
  public static final String PACKAGE_NAME = "com.didi.aoe.ocr";
  public static final String VERSION_NAME = "1.0.16";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

  public static final int POOL_SIZE = 8;
  public static final String DEFAULT_TEXT = "";
}

package keyreport;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.keyreport";
  public static final String BUILD_TYPE = "release";
  public static final boolean TEST_MODE = false;
  public static final boolean LOG_ENABLED = true;
}

/*
 * Compile-time constants for the notification module: package name, version, debug flag, build
 * type, a mode value and default text.
 */
package notification;

public final class NotificationConfig {
  public static final String PACKAGE_NAME = "com.didi.support.notification";
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

  public static final int MODE = 1;
  public static final String DEFAULT_TEXT = "";
}

/*
 * Fixed values for the transfer package; javac inlines these static final constants into callers,
 * so changing one requires recompiling users.
 */
package app.loc.transfer;

public final class LocConstants {
    public static final int CODE_1 = 1;
    public static final boolean DEBUG_ENABLED = false;
    public static final String DEFAULT_TAG = "";
    public static final String SDK_VERSION = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String SERVICE_PACKAGE = "com.xiaoju.loc.transfer.adapter.service";
}

/*
 * Thin wrappers over the system log. String.valueOf turns a null message into the text "null", and
 * e and error both log at error level.
 */
package l8;

import android.util.Log;

/**
 * 导航日志：写入系统日志。
 */
public final class NavLog {
    private NavLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

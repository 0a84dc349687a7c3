/*
 * Static methods take the caller's tag, except warn; warn and the instance methods use the fixed
 * tag Logger2 and are reached through one shared instance.
 */
package app.map.poi;

import android.util.Log;

/**
 * 带 tag 的日志，消息可带 String.format 参数。
 */
public class Logger2 {

    public static void log(String tag, String format, Object... args) {
        // Formats only when arguments are given, so a message containing % with no arguments is
        // logged as is; e.g. log(t, "%d km", 5) logs 5 km.
        Log.i(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    private static final String TAG = "Logger2";

    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    /** 不带 tag 的日志，记在 "Logger2" 下 */
    public void log(String msg) {
        Log.i(TAG, msg);
    }
}

/*
 * Each static method maps to one Android log level and passes the caller's tag through.
 */
package app.map.poi;

import android.util.Log;

/**
 * 上报模块日志：按级别写入 android.util.Log，logError 的内容按 String.format 格式化。
 */
public final class ReportLogger {

    private ReportLogger() {
    }

    public static void logError(String tag, String format, Object... args) {
        // With no arguments the format is logged unchanged, so a stray % cannot make String.format
        // throw; ("code %d", 3) logs code 3.
        Log.e(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}

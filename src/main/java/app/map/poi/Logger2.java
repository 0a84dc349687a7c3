package app.map.poi;

import android.util.Log;

/**
 * 带 tag 的日志，消息可带 String.format 参数。
 */
public class Logger2 {

    public static void log(String tag, String format, Object... args) {
        Log.i(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }

    private static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    /** 不带 tag 的日志，记在 "Logger2" 下 */
    public void log(String msg) {
        Log.i("Logger2", msg);
    }
}

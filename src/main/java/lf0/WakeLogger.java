/*
 * Writes wake-up module messages to the debug log under the tag "wakeup".
 */
package lf0;

import android.util.Log;

/**
 * 唤醒模块日志。
 */
public class WakeLogger {
    public static final String TAG = "wakeup";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}

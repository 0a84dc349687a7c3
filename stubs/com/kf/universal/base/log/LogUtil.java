// Stands in for the maker's pay SDK logger (com.kf.universal.base.log.LogUtil): writes to logcat.
package com.kf.universal.base.log;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** File-and-logcat info log in the SDK; logcat only here. */
    public static void fi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}

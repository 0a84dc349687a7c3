// Stands in for the map SDK's logger (com.didi.hawaii.log.HWLog): writes to android.util.Log.
package com.didi.hawaii.log;

import android.util.Log;

public final class HWLog {
    private HWLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void fiftytwovtnxfl(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}

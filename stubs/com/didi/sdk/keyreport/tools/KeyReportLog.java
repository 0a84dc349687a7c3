package com.didi.sdk.keyreport.tools;

import android.util.Log;

/**
 * Stands in for the key-report SDK's logger: writes to android.util.Log.
 */
public final class KeyReportLog {

    private KeyReportLog() {
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}

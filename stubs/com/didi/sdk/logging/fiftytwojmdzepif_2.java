package com.didi.sdk.logging;

import android.util.Log;

import transfer.LogSink;

/**
 * Stands in for the logging SDK's logger factory; member names are the ones callers use. The
 * logger it gives writes to android.util.Log under the given name.
 */
public final class fiftytwojmdzepif_2 {

    private fiftytwojmdzepif_2() {
    }

    public static LogSink fiftytwocwrzus(final String name) {
        return new LogSink() {
            @Override
            public void log(String message) {
                Log.i(name, message);
            }

            @Override
            public void logWarning(String message) {
                Log.w(name, message);
            }
        };
    }
}

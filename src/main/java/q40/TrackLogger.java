/*
 * Writes info-level lines under the Tracker tag; a null message is logged as the text null.
 */
package q40;

import android.util.Log;

/**
 * Tracker log line.
 */
public final class TrackLogger {
    public static final String TAG = "Tracker";

    private TrackLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}

package support;

import android.util.Log;

/**
 * Stands in for the domain-service SDK's logger: writes to android.util.Log.
 */
public final class Logger {
    private static final String TAG = "DomainService";

    private Logger() {
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }
}

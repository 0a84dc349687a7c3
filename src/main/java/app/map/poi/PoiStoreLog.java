/*
 * Writes one info-level line to the Android log under the caller's tag.
 */
package app.map.poi;

import android.util.Log;

/**
 * POI 存储相关日志。
 */
public final class PoiStoreLog {

    private PoiStoreLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}

/*
 * Opens the tracker's private SharedPreferences file under one fixed name and trims timed queues
 * by age.
 */
package q40;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.TimedData;

import java.util.Iterator;
import java.util.Queue;

/**
 * The tracker's preference file and its cache helpers.
 */
public final class PrefsHelper {
    public static final String PREFS_NAME = "tracker_prefs";

    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // Each call returns a new Editor; its changes reach the file only after commit or apply.
        return getPreferences(context).edit();
    }

    /**
     * Drops the items older than expiryMillis before now; expiryMillis &lt;= 0 keeps everything.
     */
    public static <T extends TimedData> void removeExpired(Queue<T> items, long expiryMillis) {
        if (items == null || expiryMillis <= 0) {
            return;
        }
        // Cutoff example: with now 10000 and expiryMillis 3000, oldest is 7000, so a timestamp of
        // 6999 is removed and 7000 is kept; null entries are kept.
        long oldest = System.currentTimeMillis() - expiryMillis;
        Iterator<T> it = items.iterator();
        while (it.hasNext()) {
            T data = it.next();
            if (data != null && data.getTimeStamp() < oldest) {
                it.remove();
            }
        }
    }
}

/*
 * Wraps one SharedPreferences file, "key_report", behind a lazily created single instance. Static
 * setters and getters store a first camera-permission request time and a config last-modify
 * string. Every accessor goes through getInstance, so the Context passed on the very first call is
 * the one that opens the file.
 */
package keyreport;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPrefs {
    public static final String PREFS_NAME = "key_report";

    public final SharedPreferences prefs;

    public static ReportPrefs instance;

    public ReportPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(PREFS_NAME, 0);
    }

    public static final String KEY_FIRST_CAM_PERMISSION_TIME = "first_time_request_cam_per";
    public static void setFirstCamPermissionTime(Context context, long time) {
        // apply updates memory at once and writes to disk asynchronously, so a getter called right
        // after already sees the new value.
        getInstance(context).prefs.edit().putLong(KEY_FIRST_CAM_PERMISSION_TIME, time).apply();
    }

    public static long getFirstCamPermissionTime(Context context) {
        // Returns 0 when the time was never stored.
        return getInstance(context).prefs.getLong(KEY_FIRST_CAM_PERMISSION_TIME, 0);
    }

    public static final String KEY_CONFIG_LAST_MODIFY = "fetch_config_last_modify";
    public static void setConfigLastModify(Context context, String lastModify) {
        getInstance(context).prefs.edit().putString(KEY_CONFIG_LAST_MODIFY, lastModify).apply();
    }

    public static String getConfigLastModify(Context context) {
        // Returns an empty string when the value was never stored.
        return getInstance(context).prefs.getString(KEY_CONFIG_LAST_MODIFY, "");
    }

    /**
     * Once the instance exists, later calls ignore their Context argument.
     */
    public static synchronized ReportPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPrefs.class) {
                if (instance == null) {
                    instance = new ReportPrefs(context);
                }
            }
        }
        return instance;
    }
}

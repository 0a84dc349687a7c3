/*
 * Lazily created singleton over one private SharedPreferences file named after the app, with typed
 * getters and setters keyed by the constants below. Every put builds its own editor and commits it
 * with apply, which writes to disk asynchronously. Each value is therefore saved on its own rather
 * than in a batch.
 */
package app.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import z40.SystemInfo;

public class UpgradePrefs {

    public static final String appVersionKey = "key_app_version";
    public static final String suuidKey = "key_suuid";
    public static final String lastVersionKey = "key_last_version";
    public static final String updateIntervalKey = "key_update_interval";
    public static final String updateTypeKey = "key_update_type";
    public static final String updateApkOldPathKey = "key_update_apk_old_path";
    public static final String taskIdKey = "key_task_id";
    public static final String versionIdKey = "key_version_id";
    /**
     * Set on the first getInstance; later calls ignore their context and return the same object.
     */
    public static UpgradePrefs instance;

    public SharedPreferences preferences;

    public UpgradePrefs(Context context) {
        String preferencesName;
        // The file name depends on the app name, e.g. an app named Foo stores into
        // Foo_preferences, so a changed app name starts from empty settings.
        preferencesName = SystemInfo.getAppName() + "_preferences";
        preferences = context.getApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static UpgradePrefs getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to an activity.
            instance = new UpgradePrefs(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        applyEditor(editor);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        applyEditor(editor);
    }

    public final void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        applyEditor(editor);
    }
}

/*
 * Typed accessors over one private SharedPreferences file: a long day value per prefix and an int
 * count per key, each defaulting to 0 when absent.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utils 每日计数的存储：按前缀记当天日期，按 前缀+日期 记当天次数，存于 SharedPreferences。
 */
public class DailyCounterStore {
    private static final String PREFS_NAME = "mas_daily_counter";

    private final SharedPreferences preferences;

    public DailyCounterStore(Context context) {
        // Using the application context means the store never holds on to an Activity or Service.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public long getDate(String prefix) {
        return preferences.getLong(prefix, 0L);
    }

    public void setDate(String prefix, long day) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putLong(prefix, day).apply();
    }

    public int getCount(String key) {
        return preferences.getInt(key, 0);
    }

    public void setCount(String key, int count) {
        preferences.edit().putInt(key, count).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

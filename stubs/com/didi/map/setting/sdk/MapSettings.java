// Stand-in for the maker's map-settings SDK (com.didi.map.setting.sdk.MapSettings): one store per
// application whose enabled flag is kept in SharedPreferences (off until set).
package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class MapSettings {
    private static volatile MapSettings instance;

    private final SharedPreferences preferences;

    private MapSettings(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("map_settings", Context.MODE_PRIVATE);
    }

    public static MapSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (MapSettings.class) {
                if (instance == null) {
                    instance = new MapSettings(context);
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return preferences.getBoolean("enabled", false);
    }
}

package support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands in for the domain-service SDK's key/value store: keeps values in SharedPreferences.
 */
public final class PreferenceStore {
    private static final String NAME = "domain_service_prefs";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or defValue when the key was never written. */
    public static Object getValue(Context context, String key, Object defValue) {
        SharedPreferences sp = prefs(context);
        return sp.contains(key) ? sp.getAll().get(key) : defValue;
    }

    public static boolean putValue(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }
}

// Stands in for the maker's pay SDK base-parameter store (com.kf.universal.base.utils.PayBaseParamUtil):
// the host app puts the public request parameters (token, uuid, city...) here; readers get copies.
package com.kf.universal.base.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PayBaseParamUtil {

    private static final Map<String, Object> PARAMS = new ConcurrentHashMap<>();

    private PayBaseParamUtil() {
    }

    public static void putParam(String key, Object value) {
        if (value == null) {
            PARAMS.remove(key);
        } else {
            PARAMS.put(key, value);
        }
    }

    public static void clear() {
        PARAMS.clear();
    }

    /** A new map of all public parameters; callers may add to it. */
    public static HashMap<String, Object> getBaseParams(Context context) {
        return new HashMap<>(PARAMS);
    }

    public static Map<String, Object> getParams(Context context) {
        return getBaseParams(context);
    }

    /** The parameter as text, or null when not set. */
    public static String getParam(Context context, String key) {
        Object value = PARAMS.get(key);
        return value == null ? null : value.toString();
    }
}

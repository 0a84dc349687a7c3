// Stand-in for React Native's (native-only library) exception data helper
// (com.facebook.react.util.ExceptionDataHelper): the report's "extraData" as a JSON string, null when absent.
package com.facebook.react.util;

import com.facebook.react.bridge.ReadableMap;

import org.json.JSONObject;

public class ExceptionDataHelper {
    public static final String EXTRA_DATA_FIELD = "extraData";

    public static String getExtraDataAsJson(ReadableMap metadata) {
        if (metadata == null || !metadata.hasKey(EXTRA_DATA_FIELD)) {
            return null;
        }
        ReadableMap extra = metadata.getMap(EXTRA_DATA_FIELD);
        return extra == null ? null : new JSONObject(extra.toHashMap()).toString();
    }
}

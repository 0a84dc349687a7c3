/*
 * Serializes a map into a JSON object string; a null map gives "{}".
 */
package util;

import org.json.JSONObject;

import java.util.Map;

/**
 * Map 转 JSON 字符串。
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String toJson(Map<String, Object> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }
}

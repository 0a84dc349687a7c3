/*
 * Flattens a map of common parameters and a request body into one parameter map, where keys from
 * the body replace common keys of the same name.
 */
package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 组装支付请求参数：公共参数在前，请求体对象的字段展开在后（同名时覆盖公共参数）
 */
public class HttpHelper {

    private static final Gson GSON = new Gson();

    /**
     * A Map body is copied using String.valueOf keys, so a null key becomes "null". Any other body
     * goes through Gson, and a body that does not become a JSON object, such as a number, adds
     * nothing.
     */
    public Map<String, Object> buildParams(Map<String, String> baseParams, Object requestBody) {
        Map<String, Object> params = new HashMap<>();
        if (baseParams != null) {
            params.putAll(baseParams);
        }
        if (requestBody instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) requestBody).entrySet()) {
                params.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (requestBody != null) {
            JsonElement tree = GSON.toJsonTree(requestBody);
            if (tree.isJsonObject()) {
                JsonObject object = tree.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    JsonElement value = entry.getValue();
                    // Primitives keep their text, so true becomes "true", while objects and arrays
                    // are stored as their JSON text.
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        return params;
    }
}

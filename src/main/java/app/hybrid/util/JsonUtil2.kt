/*
 * Static JSON helpers: one serializes a nullable object, the other builds a new object from the
 * source's top-level entries plus one extra key.
 */
package app.hybrid.util

import kotlin.Pair
import org.json.JSONObject

/**
 * 轻量 JSON 工具。
 */
class JsonUtil2 {

    companion object {

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            // A null input gives null, not the text "null".
            return json?.toString()
        }

        /**
         * 复制 [src] 的所有键值并追加 [extras]，失败时返回 null。
         */
        @JvmStatic
        fun withExtras(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return try {
                val out = JSONObject()
                src?.keys()?.let { ks ->
                    while (ks.hasNext()) {
                        val k = ks.next()
                        out.put(k, src.opt(k))
                    }
                }
                // The extra key is put after the copy, so it overwrites a matching key from src;
                // in org.json, a null value removes the key.
                out.put(extras.first, extras.second)
                out
            } catch (_: Throwable) {
                null
            }
        }
    }
}

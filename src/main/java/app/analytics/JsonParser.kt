/*
 * Parses JSON text into the given reflective type with one shared Gson instance.
 */
package app.analytics

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON 解析：按给定类型用 Gson 解析，空输入得到 null，格式错误时抛出异常。
 */
object JsonParser {
    private val gson = Gson()

    fun <T> parse(json: String?, type: Type): T? {
        // Null or empty input returns null without calling Gson.
        if (json.isNullOrEmpty()) {
            return null
        }
        return gson.fromJson<T>(json, type)
    }
}

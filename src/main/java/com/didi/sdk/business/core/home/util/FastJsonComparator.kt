/*
 * Decides whether two JSON strings hold equal content. compareJsonElements tries cheap reference,
 * null, length and text checks, then parses both with one shared Gson into trees and compares
 * them; compareAsync runs it on the IO dispatcher. compareJsonObjects needs object roots and first
 * strips the log_data object from each quick_links entry, so differences there are ignored. Any
 * parse failure is logged and gives false.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ApiLogger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FastJsonComparator {
    private val gson: Gson = Gson()

    /**
     * 移除 quick_links 中每一项的 log_data 对象，避免其影响比较结果
     */
    private fun removeLogData(jsonObj: JsonObject) {
        try {
            // getAsJsonArray returns null when the key is absent, ending early; if the value is
            // not an array it throws, and the catch only logs.
            val quickLinks = jsonObj.getAsJsonArray("quick_links") ?: return

            for (quickLink in quickLinks) {
                if (quickLink.isJsonObject) {
                    val quickLinkObj = quickLink.asJsonObject
                    val logData = quickLinkObj.get("log_data")
                    if (logData != null && logData.isJsonObject) {
                        quickLinkObj.remove("log_data")
                    }
                }
            }
        } catch (e: Exception) {
            ApiLogger.getInstance().error(
                "FastJsonComparator",
                "json字符串对比失败"
            )
        }
    }


    fun compareJsonElements(json1: String?, json2: String?): Boolean {
        // The same reference, including both null, is equal; only one null is not.
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false
        // Unequal lengths return false before parsing, so texts differing only in whitespace, such
        // as {"a":1} and { "a":1 }, count as different.
        if (json1.length != json2.length) return false
        if (json1 == json2) return true

        return try {
            val element1: JsonElement = gson.fromJson(json1, JsonElement::class.java)
            val element2: JsonElement = gson.fromJson(json2, JsonElement::class.java)
            element1 == element2
        } catch (e: Exception) {
            ApiLogger.getInstance().error("FastJsonComparator", "json字符串对比失败")
            false
        }
    }

    fun compareJsonObjects(json1: String?, json2: String?): Boolean {
        if (json1 === json2) return true
        if (json1 == null || json2 == null) return false

        try {
            val obj1 = gson.fromJson<JsonObject>(json1, JsonObject::class.java)
            val obj2 = gson.fromJson<JsonObject>(json2, JsonObject::class.java)
            // An empty string parses to null, so this throws and the catch returns false.
            removeLogData(obj1!!)
            removeLogData(obj2!!)

            return obj1 == obj2
        } catch (e: Exception) {
            ApiLogger.getInstance().error("FastJsonComparator", "json对比失败: ${e.message}")
            return false
        }
    }


    /**
     * 协程安全的异步比较
     */
    suspend fun compareAsync(json1: String?, json2: String?): Boolean {
        // Uses the element comparison, so log_data is not stripped here.
        return withContext(Dispatchers.IO) {
            compareJsonElements(json1, json2)
        }
    }
}

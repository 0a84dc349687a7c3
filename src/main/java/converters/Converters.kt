/*
 * Room type converters that store maps, string lists and IpRecord lists as JSON text columns and
 * read them back. Writing goes through a new Gson instance and turns a null value into an empty
 * string. Reading passes non-null text to JsonUtils and uses an empty map or list when the column
 * is null.
 */
package converters

import androidx.room.TypeConverter
import com.didiglobal.lolly.data.IpRecord
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.util2.JsonUtils

class Converters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromMap(map: Map<String, Any?>?): String {
            // A null map is stored as an empty string, not as SQL NULL.
            return map?.let { Gson().toJson(it) } ?: ""
        }

        @TypeConverter
        @JvmStatic
        fun toStringMap(string: String?): HashMap<String, Any> {
            // Only a null column yields the new empty HashMap; any non-null text, including an
            // empty string, is parsed by JsonUtils.toMap.
            return string?.let { JsonUtils.toMap(it) } ?: HashMap()
        }

        @TypeConverter
        @JvmStatic
        fun fromStringList(list: List<String>?): String {
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @TypeConverter
        @JvmStatic
        fun toStringList(string: String?): List<String> {
            // The anonymous TypeToken subclass keeps the List<String> type at runtime, which
            // erasure would otherwise drop.
            val itemType = object : TypeToken<List<String>>() {}.type
            return string?.let {
                JsonUtils.fromJson(it, itemType)
            } ?: mutableListOf()
        }

        @TypeConverter
        @JvmStatic
        fun fromIpRecordList(list: List<IpRecord>?): String {
            return list?.let { Gson().toJson(it) } ?: ""
        }

        @TypeConverter
        @JvmStatic
        fun toIpRecordList(string: String?): List<IpRecord> {
            // Same TypeToken pattern, so the element type IpRecord reaches JsonUtils.fromJson.
            val itemType = object : TypeToken<List<IpRecord>>() {}.type
            return string?.let {
                JsonUtils.fromJson(it, itemType)
            } ?: mutableListOf()
        }
    }
}

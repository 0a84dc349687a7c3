/*
 * LogBuilder collects key-value pairs in insertion order and writes them as one log line at its
 * level under the download tag.
 */
package download

import android.util.Log

/**
 * 下载日志记录：按级别收集键值对，send 时写成一行日志
 */
class LogRecord {

    class LogBuilder(private val level: Int) {
        private val fields = LinkedHashMap<String, Any?>()

        fun add(key: String, value: Any?): LogBuilder {
            fields[key] = value
            return this
        }

        fun send() {
            // For example, add("code", 200).add("msg", "ok") prints "code=200, msg=ok"; a repeated
            // key keeps its first position but takes the last value.
            Log.println(level, DownloadLog.TAG, fields.entries.joinToString(", ") { "${it.key}=${it.value}" })
        }
    }
}

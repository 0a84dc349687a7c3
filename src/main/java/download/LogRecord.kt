package download

import android.util.Log

/**
 * 一条下载日志：按级别收集键值，send() 时写入系统日志（tag 为 DownloadLog.TAG）。
 */
class LogRecord private constructor(val level: Int, val fields: Map<String, Any?>) {

    class LogBuilder(private val level: Int) {
        private val fields = LinkedHashMap<String, Any?>()

        fun add(key: String, value: Any?): LogBuilder {
            fields[key] = value
            return this
        }

        fun build(): LogRecord = LogRecord(level, LinkedHashMap(fields))

        fun send(): LogRecord {
            val record = build()
            Log.println(level, DownloadLog.TAG, record.toString())
            return record
        }
    }

    override fun toString(): String {
        return fields.entries.joinToString(", ") { "${it.key}=${it.value}" }
    }
}

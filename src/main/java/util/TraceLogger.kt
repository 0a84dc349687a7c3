/*
 * A single shared logger that writes info and warning lines to the Android system log under the
 * caller's tag.
 */
package util

import android.util.Log

/**
 * 追踪日志，写入系统日志。
 */
class TraceLogger private constructor() {

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    companion object {
        private val INSTANCE = TraceLogger()

        @JvmStatic
        fun get(): TraceLogger = INSTANCE
    }
}

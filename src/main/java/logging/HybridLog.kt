/*
 * Static logging helpers for the web container. log, logWithTag and i write at info level, d
 * writes at debug level, and e writes errors under the fixed tag.
 */
package logging

import android.util.Log

/**
 * 容器日志，默认 tag 为 "HybridLog"。
 */
object HybridLog {
    private const val TAG = "HybridLog"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun logWithTag(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

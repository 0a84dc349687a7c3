/*
 * Writes info and error messages to the system log under one fixed tag; a null message is logged
 * as the text null.
 */
package app.analytics

import android.util.Log

/**
 * 应用日志：写入系统日志。
 */
object AppLogger {
    private const val TAG = "AppLogger"

    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    fun error(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}

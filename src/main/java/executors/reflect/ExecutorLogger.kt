/*
 * Writes messages from the reflection helpers to the system log at warning level.
 */
package executors.reflect

import android.util.Log

/**
 * 反射工具的日志
 */
object ExecutorLogger {

    private const val TAG = "ExecutorLogger"

    fun log(msg: String) {
        Log.w(TAG, msg)
    }
}

/*
 * Info-level log that stays silent until setEnabled(true); null messages log as empty text.
 */
package logging

import android.util.Log

/**
 * 语音资源等模块的开关式日志：打开后写入系统日志
 */
object AppLog {

    private const val TAG = "AppLog"

    /**
     * Volatile, so a toggle made on one thread is seen by loggers on other threads.
     */
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun log(msg: String?) {
        if (enabled) {
            Log.i(TAG, msg ?: "")
        }
    }
}

package executors.reflect

import android.util.Log

/**
 * 线程池模块日志
 */
object ExecutorLogger {
    private const val TAG = "TheOneExecutors"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }
}

package logging

import android.util.Log

/**
 * 日志输出：写入系统日志
 */
class Logger private constructor() {

    fun info(tag: String?, msg: String?) {
        Log.i(tag ?: TAG, msg ?: "")
    }

    companion object {
        private const val TAG = "Logger"
        private val INSTANCE = Logger()

        @JvmStatic
        fun instance(): Logger = INSTANCE

        /**
         * systemLog 为 true 时同时带上异常堆栈
         */
        @JvmStatic
        fun error(tag: String?, msg: String?, e: Throwable?, systemLog: Boolean) {
            if (systemLog) {
                Log.e(tag ?: TAG, msg ?: "", e)
            } else {
                Log.e(tag ?: TAG, "${msg ?: ""} ${e ?: ""}")
            }
        }
    }
}

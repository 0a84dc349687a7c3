package storagelog

/**
 * 存储模块日志：systemLog 为 true 时写入系统日志。
 */
object Log {
    fun i(tag: String, msg: String, systemLog: Boolean = false) {
        if (systemLog) {
            android.util.Log.i(tag, msg)
        }
    }
}

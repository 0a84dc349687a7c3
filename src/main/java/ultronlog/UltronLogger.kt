/*
 * Abstract logging sink with one method per Android log level; level is a fixed threshold that
 * implementations receive through the constructor.
 */
package ultronlog

/**
 * so 加载器的日志输出；level 为最低输出级别（android.util.Log 的级别值）。
 */
abstract class UltronLogger(val level: Int) {
    /**
     * tr is a vararg, so calls may pass zero or more throwables.
     */
    abstract fun verbose(tag: String, message: String, vararg tr: Throwable)
    abstract fun debug(tag: String, message: String, vararg tr: Throwable)
    abstract fun info(tag: String, message: String, vararg tr: Throwable)
    abstract fun warn(tag: String, message: String, vararg tr: Throwable)
    abstract fun error(tag: String, message: String, vararg tr: Throwable)
}

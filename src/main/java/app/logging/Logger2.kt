/*
 * Declares the logging a module needs, from verbose to error, plus variants taking an exception, a
 * throwable, an extra argument, or a date and path.
 */
package app.logging

import java.util.Date

/**
 * 模块日志接口：各级别日志与带参数的日志。
 */
interface Logger2 {
    fun debug(msg: String)
    fun error(msg: String)
    fun logException(msg: String, e: Exception)
    fun logWithDateAndPath(msg: String, date: Date, path: String)
    fun verbose(msg: String)
    fun logWithArg(msg: String, add: String)
    fun logThrowable(msg: String, e: Throwable)
    fun logErrorException(msg: String, e: Exception)
    fun info(msg: String)
}

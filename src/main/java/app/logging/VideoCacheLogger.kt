/*
 * Forwards each Logger2 call to ReportLogger under one tag, the caller's tag behind a fixed
 * prefix. Placeholder variants fill "{}" markers by plain text replacement.
 */
package app.logging

import app.map.poi.ReportLogger
import java.util.Date

class VideoCacheLogger(tag: String) : Logger2 {

    private var tag: String = "视频缓存-$tag"

    override fun debug(msg: String) {
        ReportLogger.debug(tag, msg)
    }

    override fun error(msg: String) {
        ReportLogger.error(tag, msg)
    }

    override fun logException(msg: String, e: Exception) {
        // Goes out at verbose level; logErrorException sends the same text at error level.
        ReportLogger.verbose(tag, "$msg Exception:$e")
    }

    override fun logWithDateAndPath(msg: String, date: Date, path: String) {
        // Markers fill in order: "saved {} to {}" gets the date first, then the path; missing
        // markers leave values unused.
        ReportLogger.verbose(tag, msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path))
    }

    override fun verbose(msg: String) {
        ReportLogger.verbose(tag, msg)
    }

    override fun logWithArg(msg: String, add: String) {
        // Every "{}" marker receives the same argument.
        ReportLogger.verbose(tag, msg.replace("{}", add))
    }

    override fun logThrowable(msg: String, e: Throwable) {
        ReportLogger.error(tag, "$msg Throwable:$e")
    }

    override fun logErrorException(msg: String, e: Exception) {
        ReportLogger.error(tag, "$msg Exception:$e")
    }
    
    override fun info(msg: String) {
        ReportLogger.info(tag, msg)
    }
    
    companion object Factory {
        /**
         * Lets Java callers use VideoCacheLogger.create(tag).
         */
        @JvmStatic
        fun create(tag: String) = VideoCacheLogger(tag)
    }
}

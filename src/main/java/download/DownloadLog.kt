/*
 * Routes SDK log messages. log forwards to whichever Logger is installed, while verbose builds a
 * VERBOSE-level LogRecord and sends it instead.
 */
package download

import android.util.Log
import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object DownloadLog {
    var logger: Logger? = null
    const val TAG = "PkgDowloadLog"


    // Fallback logger: only the debug check remains, nothing is written.
    private class DefaultLogger : Logger {
        override fun log(msg: String, throwable: Throwable?) {
            if (throwable != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }


    fun verbose(
        msg: String
    ) {
        LogRecord.LogBuilder(Log.VERBOSE)
            .add("log", msg)
            .send()
    }

    fun log(
        msg: String,
        throwable: Throwable? = null
    ) {
        // Until setLoggerOrDefault or a direct assignment sets logger, messages passed here are
        // dropped.
        logger?.log(msg, throwable)
    }


    fun setLoggerOrDefault(logger: Logger?) {
        // Passing null installs DefaultLogger, so later log calls always reach a logger.
        this.logger = logger ?: DefaultLogger()
    }
}

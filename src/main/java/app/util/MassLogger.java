/*
 * Routes each message along two paths: dispatch forwards it to LogSink.printer, and the level
 * method then writes it to logcat under a fixed tag. Printer forwarding depends only on
 * LogConfig.VERBOSE_ENABLED and the level. The logcat write for VERBOSE is gated by
 * LogConfig.VERBOSE_ENABLED and for every other level by LogConfig.ERROR_ENABLED. When the gate is
 * off the method returns 0; otherwise it returns what android.util.Log returns.
 */
package app.util;

import android.util.Log;

import app.log.LogConfig;
import app.log.LogSink;

/**
 * Logging tools
 */
public class MassLogger {
    /**
     * Tag for every logcat write here; ReportKeys.MAS_SDK_TAG holds the same text.
     */
    private static final String LOG_PREFIX = "massdk";

    public static int errorWithThrowable(String msg, Throwable throwable) {
        dispatch(Log.ERROR, msg, throwable);
        return LogConfig.ERROR_ENABLED ? Log.e(LOG_PREFIX, msg, throwable) : 0;
    }

    public static int error(String msg) {
        dispatch(Log.ERROR, msg, null);
        return LogConfig.ERROR_ENABLED ? Log.e(LOG_PREFIX, msg) : 0;
    }

    /**
     * Dispatches the whole message once, logs it in chunks of 3000 chars and always returns 0.
     */
    public static int logInChunks(String msg) {
        int maxLogSize = 3000;
        dispatch(Log.DEBUG, msg, null);
        // A 7000-char message yields pieces [0,3000), [3000,6000) and [6000,7000); the last goes
        // through substring(i) because its end of 9000 passes the length.
        for (int i = 0; i < msg.length(); i += maxLogSize) {
            int end = i + maxLogSize;
            // The flag is checked inside the loop, so when it is off no piece reaches logcat,
            // though dispatch above has already forwarded the whole message.
            if (!LogConfig.ERROR_ENABLED) {
                break;
            }
            if (end > msg.length()) {
                Log.d(LOG_PREFIX, msg.substring(i));
            } else {
                Log.d(LOG_PREFIX, msg.substring(i, end));
            }
        }
        return 0;
    }

    public static int verbose(String msg) {
        dispatch(Log.VERBOSE, msg, null);
        return LogConfig.VERBOSE_ENABLED ? Log.v(LOG_PREFIX, msg) : 0;
    }

    public static int infoWithThrowable(String msg, Throwable throwable) {
        dispatch(Log.INFO, msg, throwable);
        return LogConfig.ERROR_ENABLED ? Log.i(LOG_PREFIX, msg, throwable) : 0;
    }

    public static int warn(String msg) {
        dispatch(Log.WARN, msg, null);
        return LogConfig.ERROR_ENABLED ? Log.w(LOG_PREFIX, msg) : 0;
    }

    public static int debugWithThrowable(String msg, Throwable throwable) {
        dispatch(Log.DEBUG, msg, throwable);
        return LogConfig.ERROR_ENABLED ? Log.d(LOG_PREFIX, msg, throwable) : 0;
    }

    public static void dispatch(int level, String msg, Throwable e) {
        // With verbose off, VERBOSE and DEBUG are withheld from the printer while INFO, WARN and
        // ERROR pass; a null printer turns forwarding off entirely.
        if (LogSink.printer != null && (LogConfig.VERBOSE_ENABLED || level >= Log.INFO)) {
            LogSink.printer.printLog(level, msg, e);
        }
    }

    public static int debug(String msg) {
        dispatch(Log.DEBUG, msg, null);
        return LogConfig.ERROR_ENABLED ? Log.d(LOG_PREFIX, msg) : 0;
    }

    public static int verboseWithThrowable(String msg, Throwable throwable) {
        dispatch(Log.VERBOSE, msg, throwable);
        return LogConfig.VERBOSE_ENABLED ? Log.v(LOG_PREFIX, msg, throwable) : 0;
    }

    public static int warnWithThrowable(String msg, Throwable throwable) {
        dispatch(Log.WARN, msg, throwable);
        return LogConfig.ERROR_ENABLED ? Log.w(LOG_PREFIX, msg, throwable) : 0;
    }

    public static int info(String msg) {
        dispatch(Log.INFO, msg, null);
        return LogConfig.ERROR_ENABLED ? Log.i(LOG_PREFIX, msg) : 0;
    }
}

/*
 * Forwards text to one global LogSink: messages go to log, debug text to logWarning, and both are
 * dropped while no sink is set.
 */
package app.loc.transfer;

import transfer.LogSink;

public class LocLogger {
    public static LogSink logger = null;

    public static void logMessage(String msg) {
        // Reading the static field once means a concurrent change cannot null it between check and
        // call.
        LogSink logger = LocLogger.logger;
        if (logger != null) {
            logger.log(msg);
        }
    }

    public static void logDebug(String msg) {
        LogSink logger = LocLogger.logger;
        if (logger != null) {
            logger.logWarning(msg);
        }
    }
}

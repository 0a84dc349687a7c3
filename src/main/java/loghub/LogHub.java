package loghub;

import com.didi.sdk.logging.LoggerFactory;

import logging.LogSink;

/**
 * 定位模块共用的日志出口。
 */
public final class LogHub {

    private static final LogSink LOGGER = LoggerFactory.getLogger("LogHub", "location");

    private LogHub() {
    }

    public static LogSink getLogger() {
        return LOGGER;
    }
}

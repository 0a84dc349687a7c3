package app.log;

/**
 * MassLogger 的日志开关：ERROR_ENABLED 控制 info 及以上（含 debug）写入 Log，VERBOSE_ENABLED 控制 verbose 及
 * 把 debug/verbose 也交给 LogSink.printer。
 */
public class LogConfig {
    public static volatile boolean ERROR_ENABLED = true;

    public static volatile boolean VERBOSE_ENABLED = false;
}

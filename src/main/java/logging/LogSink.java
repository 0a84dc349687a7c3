package logging;

/**
 * 按级别写日志的输出端。
 */
public interface LogSink {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);
}

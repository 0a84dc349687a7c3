package transfer;

/**
 * 数据传输日志接口
 */
public interface LogSink {

    /**
     * 记录日志
     *
     * @param message 日志消息
     */
    void log(String message);

    /**
     * 记录警告日志
     *
     * @param message 日志消息
     */
    void logWarning(String message);
}

/*
 * printer is a volatile static that stays null until the host sets it, so readers must handle
 * null.
 */
package app.log;

/**
 * MassLogger 的外部日志输出：宿主设置 printer 后，日志同时交给它。
 */
public class LogSink {

    public static volatile Printer printer;

    public interface Printer {
        void printLog(int level, String msg, Throwable e);
    }
}

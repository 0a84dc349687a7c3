/*
 * Logging contract with ten levels, from verbose and trace up to wtf, each taking a tag and a
 * message.
 */
package app.sdk;

/**
 * Logging abstraction.
 */
public interface SdkLogger {
    void verbose(String tag, String message);

    void debug(String tag, String message);

    void info(String tag, String message);

    void notice(String tag, String message);

    /**
     * From warn upward, every level also takes a Throwable; the levels below do not.
     */
    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message, Throwable throwable);

    void fatal(String tag, String message, Throwable throwable);

    void critical(String tag, String message, Throwable throwable);

    void wtf(String tag, String message, Throwable throwable);

    void trace(String tag, String message);

    /**
     * Enabled checks exist only for verbose, debug, info, warn and error.
     */
    boolean isVerboseEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();
}

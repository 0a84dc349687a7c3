/*
 * Receives log text tagged with one of three severity constants.
 */
package app.base;

/**
 * 日志回调接口
 */
public interface LogListener {

    int LEVEL_INFO = 1;
    int LEVEL_WARN = 2;
    int LEVEL_ERROR = 3;

    void onLog(int level, String message);
}

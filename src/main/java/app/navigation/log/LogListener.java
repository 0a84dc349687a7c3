/*
 * Receives log messages with a level from 1 (info) to 3 (error).
 */
package app.navigation.log;

public interface LogListener {

    int LEVEL_INFO = 1;
    int LEVEL_WARN = 2;
    int LEVEL_ERROR = 3;

    void onLog(int level, String msg);

}

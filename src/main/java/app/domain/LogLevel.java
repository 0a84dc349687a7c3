/*
 * Integer severity levels from 0 to 4; the manager reuses VERBOSE as the value of a switch event
 * type.
 */
package app.domain;

public class LogLevel {
    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;

    public LogLevel() {
    }
}

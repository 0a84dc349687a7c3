/*
 * Logging sink with separate general, info and debug methods.
 */
package location;

public interface FlpLogger {
    void log(String msg);

    void info(String msg);

    void debug(String msg);
}

/*
 * Gives a long timestamp and a reset call with no contract between them.
 */
package app.sdk;

public interface TimestampSource {
    long getTimestamp();

    void reset();
}

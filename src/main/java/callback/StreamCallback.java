/*
 * Reports a success flag with error code, and data chunks flagged when last.
 */
package callback;

public interface StreamCallback {
    void onStatus(boolean success, int errorCode);
    void onData(byte[] data, boolean last);
}

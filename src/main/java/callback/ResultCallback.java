/*
 * Reports a coded result, a coded error, or a source package name.
 */
package callback;

public interface ResultCallback {
    void onResult(int code, String msg, String data);
    void onError(int resp, String reason);
    void onMessage(String srcPackageName);
}

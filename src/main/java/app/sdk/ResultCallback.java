package app.sdk;

/**
 * Callback receiving a result object.
 */
public interface ResultCallback {
    /**
     * data is typed as Object, so receivers must check its type or cast it.
     */
    void onResult(Object data);
}

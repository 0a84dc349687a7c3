/*
 * Single-method callback, called with no arguments, to signal readiness.
 */
package location;

public interface ReadyCallback {
    void onReady();
}

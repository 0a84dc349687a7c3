package app.gate;

/**
 * Navigation contract type: NaviStatusCallback.
 */
public interface NaviStatusCallback {
}

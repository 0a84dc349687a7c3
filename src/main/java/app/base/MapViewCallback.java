package app.base;

/**
 * Navigation contract type: MapViewCallback.
 */
public interface MapViewCallback {
}

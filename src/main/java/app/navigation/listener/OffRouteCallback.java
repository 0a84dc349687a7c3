package app.navigation.listener;

/**
 * Navigation engine listener: OffRouteCallback.
 */
public interface OffRouteCallback {
}

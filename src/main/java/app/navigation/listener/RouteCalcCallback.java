package app.navigation.listener;

/**
 * Navigation engine listener: RouteCalcCallback.
 */
public interface RouteCalcCallback {
}

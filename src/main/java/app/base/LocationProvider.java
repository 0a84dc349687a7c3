package app.base;

/**
 * Route-calculation callback handed to NaviController.setRouteCallback.
 */
public interface LocationProvider {
}

package app.navigation.listener;

/**
 * Navigation engine listener: DynamicRouteListener.
 */
public interface DynamicRouteListener {
}

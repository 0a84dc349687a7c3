package routing;

/**
 * Receives the distance of a requested route.
 */
public interface RouteDistanceCallback {
}

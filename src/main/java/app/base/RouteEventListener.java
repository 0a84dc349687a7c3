/*
 * Receives the traffic event attach result for a route.
 */
package app.base;

public interface RouteEventListener {
    void onTrafficEvent(NavigationAttachResult navigationAttachResult);
}

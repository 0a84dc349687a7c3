/*
 * Receives route update notices, hint info changes and text messages.
 */
package app.base;

public interface RouteUpdateListener {
    void onRouteUpdated();

    void onInfoChanged(NavHint navigationHintInfo);

    void onMessage(String str);
}

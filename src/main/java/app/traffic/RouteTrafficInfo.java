package app.traffic;

/**
 * 路线路况信息，NavigationListener.onRouteInfo 的参数。
 */
public class RouteTrafficInfo {
}

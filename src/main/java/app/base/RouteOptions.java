package app.base;

/**
 * 路线选项，NavigationListener.onRouteOptions 的参数。
 */
public class RouteOptions {
}

package app.route;

/**
 * 路线度量数据，NavigationListener.onMetric 的参数。
 */
public class RouteMetric {
}

package app.route;

/**
 * 路线状态，随 NavigationListener 回调下发。
 */
public class RouteStatus {
}

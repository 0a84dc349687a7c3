package app.route;

/**
 * 路线更新内容，随 NavigationListener 回调下发。
 */
public class RouteUpdate {
}

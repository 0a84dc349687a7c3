package app.route;

/**
 * 导航诱导提示（转向、距离等），随 NavigationListener 回调下发。
 */
public class RouteCue {
}

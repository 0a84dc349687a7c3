package navi.config;

/**
 * Navigation setting passed to NaviController.
 */
public class RouteOptions {
}

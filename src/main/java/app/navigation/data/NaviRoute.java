package app.navigation.data;

/**
 * Navigation data handed to the navigation engine: NaviRoute.
 */
public class NaviRoute {
}

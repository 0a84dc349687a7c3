package app.navigation.data;

/**
 * Navigation data handed to the navigation engine: RouteConfig.
 */
public class RouteConfig {
}

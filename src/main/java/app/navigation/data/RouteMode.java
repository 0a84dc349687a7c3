package app.navigation.data;

/**
 * Navigation data handed to the navigation engine: RouteMode.
 */
public class RouteMode {
}

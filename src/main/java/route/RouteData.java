package route;

/**
 * Navigation contract type: RouteData.
 */
public class RouteData {
}

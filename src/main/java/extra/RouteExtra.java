package extra;

/**
 * Navigation contract type: RouteExtra.
 */
public class RouteExtra {
}

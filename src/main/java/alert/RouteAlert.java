package alert;

/**
 * Navigation contract type: RouteAlert.
 */
public class RouteAlert {
}

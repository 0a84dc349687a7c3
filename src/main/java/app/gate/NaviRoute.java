package app.gate;

/**
 * Navigation contract type: NaviRoute.
 */
public class NaviRoute {
}

package callback;

/**
 * Navigation contract type: RouteCallback.
 */
public interface RouteCallback {
}

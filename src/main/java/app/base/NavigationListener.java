package app.base;

/**
 * Navigation contract type: NavigationListener.
 */
public interface NavigationListener {
}

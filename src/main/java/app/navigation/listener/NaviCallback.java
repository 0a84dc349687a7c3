package app.navigation.listener;

/**
 * Navigation engine listener: NaviCallback.
 */
public interface NaviCallback {
}

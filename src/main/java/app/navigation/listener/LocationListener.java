package app.navigation.listener;

/**
 * Navigation engine listener: LocationListener.
 */
public interface LocationListener {
}

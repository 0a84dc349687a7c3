package app.navigation.listener;

/**
 * Navigation engine listener: OverSpeedListener.
 */
public interface OverSpeedListener {
}

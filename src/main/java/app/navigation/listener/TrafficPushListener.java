package app.navigation.listener;

/**
 * Navigation engine listener: TrafficPushListener.
 */
public interface TrafficPushListener {
}

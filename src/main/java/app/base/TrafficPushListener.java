package app.base;

/**
 * Receives pushed traffic data.
 */
public interface TrafficPushListener {
}

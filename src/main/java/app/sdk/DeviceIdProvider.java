package app.sdk;

/**
 * Abstraction for obtaining the current device ID.
 */
public interface DeviceIdProvider {
    String getDeviceId();
}

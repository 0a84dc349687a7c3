package app.sdk;

/**
 * Abstraction for obtaining the current business ID.
 */
public interface BusinessIdProvider {
    String getBusinessId();
}

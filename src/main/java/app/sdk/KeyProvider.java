package app.sdk;

/**
 * Abstraction for obtaining a string key.
 */
public interface KeyProvider {
    String getKey();
}

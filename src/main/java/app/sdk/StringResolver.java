package app.sdk;

/**
 * Abstraction for resolving strings by id.
 */
public interface StringResolver {
    String getStringById(int resId);
}

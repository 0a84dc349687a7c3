package app.navigation.data;

/**
 * Told the result of a traverse request.
 */
public interface TraverseCallback {
}

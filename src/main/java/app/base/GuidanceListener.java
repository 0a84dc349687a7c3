package app.base;

/**
 * Navigation contract type: GuidanceListener.
 */
public interface GuidanceListener {
}

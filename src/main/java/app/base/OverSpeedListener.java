package app.base;

/**
 * Navigation contract type: OverSpeedListener.
 */
public interface OverSpeedListener {
}

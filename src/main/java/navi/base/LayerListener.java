package navi.base;

/**
 * Listener for navigation map layers.
 */
public interface LayerListener {
}

package app.map2;

/**
 * Options an overlay is drawn with.
 */
public class OverlayOptions {
}

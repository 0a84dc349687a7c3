package app.map2;

/**
 * A map element backed by the map engine (circle, marker, path...).
 */
public interface Delegate extends MapObject {
}

package app.map2;

/**
 * Map object base interface
 */
public interface MapObject {
}

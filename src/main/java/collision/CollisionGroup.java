package collision;

/**
 * A group of map elements that avoid overlapping each other.
 */
public class CollisionGroup {
}

package collision;

/**
 * Options a collision group is created with.
 */
public class CollisionGroupOptions {
}

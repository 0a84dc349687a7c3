/*
 * Declares an empty class holding no fields or methods.
 */
package z2;

public class RouteTurn {
}

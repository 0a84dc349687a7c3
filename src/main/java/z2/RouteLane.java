/*
 * Declares an empty class that carries no state or methods.
 */
package z2;

public class RouteLane {
}

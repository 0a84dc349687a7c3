/*
 * Declares an empty class with no data or behavior.
 */
package z2;

public class RouteSign {
}

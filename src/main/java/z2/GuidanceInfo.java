/*
 * Declares an empty class with no fields or behavior of its own.
 */
package z2;

public class GuidanceInfo {
}

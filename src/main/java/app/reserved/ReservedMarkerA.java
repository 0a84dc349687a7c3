/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.reserved;

public final class ReservedMarkerA {
}

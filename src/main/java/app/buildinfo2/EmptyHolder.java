/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.buildinfo2;

public final class EmptyHolder {
}

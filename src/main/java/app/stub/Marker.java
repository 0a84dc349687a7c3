/*
 * Empty final class with no members; it carries no behaviour.
 */
package app.stub;

public final class Marker {
}

/*
 * Empty final class with no members, holding no state or behavior.
 */
package app.passport2;

public final class PassportApiMarker {
}

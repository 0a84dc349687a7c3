/*
 * Final class with no members that can be created but carries no state.
 */
package app.sdk;

public final class EmptyHolder {
}

/*
 * Empty final class that declares no members, state or behavior.
 */
package viewconfig;

public final class ViewTag {
}

/*
 * Empty final class that declares no members, state or behavior.
 */
package vallevo;

public final class AudioPlayerMarker {
}

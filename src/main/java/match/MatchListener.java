package match;

/**
 * Navigation contract type: MatchListener.
 */
public interface MatchListener {
}

package app.base;

/**
 * Navigation contract type: TtsListener.
 */
public interface TtsListener {
}

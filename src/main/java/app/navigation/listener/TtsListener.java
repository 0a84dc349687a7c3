package app.navigation.listener;

/**
 * Navigation engine listener: TtsListener.
 */
public interface TtsListener {
}

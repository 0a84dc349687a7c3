package app.base;

/**
 * Voice (TTS) listener handed to NaviController.setTtsListener.
 */
public interface NaviListener {
}

/*
 * Declares the listener for voice view state changes; each callback passes along the affected
 * view.
 */
package voiceview;

/**
 * 语音视图控制：状态变化通过 Callback 通知。
 */
public class VoiceViewController {
    public interface Callback {
        void onVoiceStop(VoiceView view);

        void onVoiceStateChange(VoiceView view, int state);

        void onVoiceStart(VoiceView view);

        void onVoiceIdle(VoiceView view);
    }
}

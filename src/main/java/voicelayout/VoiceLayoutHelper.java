/*
 * Switches a layout's activated state and keep-screen-on flag together for voice mode; a null
 * layout is ignored.
 */
package voicelayout;

import android.view.ViewGroup;

/**
 * 语音模式下布局的进入与退出：进入时激活语音布局并保持亮屏，退出时还原。
 */
public final class VoiceLayoutHelper {
    private VoiceLayoutHelper() {
    }

    public static void enterVoiceMode(ViewGroup layout) {
        if (layout == null) {
            return;
        }
        // The activated state lets state-list drawables in the layout change their look.
        layout.setActivated(true);
        layout.setKeepScreenOn(true);
    }

    public static void exitVoiceMode(ViewGroup layout) {
        if (layout == null) {
            return;
        }
        layout.setActivated(false);
        layout.setKeepScreenOn(false);
    }
}

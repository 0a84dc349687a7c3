/*
 * Plain view that exposes its parent as a ViewGroup.
 */
package voiceview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 语音按钮视图；所在的语音布局为其父容器。
 */
public class VoiceView extends View {
    public VoiceView(Context context) {
        super(context);
    }

    public ViewGroup getVoiceViewParent() {
        ViewParent parent = getParent();
        // Returns null when the view is detached or when its parent is not a ViewGroup.
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }
}

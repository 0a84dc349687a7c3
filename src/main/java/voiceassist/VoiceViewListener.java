/*
 * Switches the VoiceView's parent layout in and out of voice mode as the view reports events. A
 * start enters voice mode, while a stop or any state change, whatever the state value, exits it;
 * idle does nothing. A null view is ignored.
 */
package voiceassist;

import voicelayout.VoiceLayoutHelper;
import voiceview.VoiceView;
import voiceview.VoiceViewController;

/**
 * VoiceViewListener, 监听 VoiceView 的事件
 * 
 */
public class VoiceViewListener implements VoiceViewController.Callback {

    @Override
    public void onVoiceStop(VoiceView view) {
        
        if (view != null) {
            VoiceLayoutHelper.exitVoiceMode(view.getVoiceViewParent());
        }
    }

    @Override
    public void onVoiceStateChange(VoiceView view, int state) {
        
        if (view != null) {
            VoiceLayoutHelper.exitVoiceMode(view.getVoiceViewParent());
        }
    }

    @Override
    public void onVoiceStart(VoiceView view) {
        
        if (view != null) {
            VoiceLayoutHelper.enterVoiceMode(view.getVoiceViewParent());
        }
    }

    @Override
    public void onVoiceIdle(VoiceView view) {
        
    }
}

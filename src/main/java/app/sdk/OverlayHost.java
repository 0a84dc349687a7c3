package app.sdk;

import android.app.Activity;
import android.view.ViewManager;

/**
 * Host that provides a ViewManager and an Activity and can be shown or hidden.
 */
public interface OverlayHost {
    /**
     * Views go through this ViewManager, Android's interface for addView, updateViewLayout and
     * removeView.
     */
    ViewManager getViewManager();

    Activity getActivity();

    void show();

    void hide();
}

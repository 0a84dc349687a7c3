/*
 * Lifecycle contract for a named guide component that also exposes its GuideHelper.
 */
package app.guide;

import com.didi.safety.onesdk.business.GuideHelper;

public interface GuideLifecycle {
    String getName();
    void onResume();
    void onPause();
    void refresh();
    void onDestroy();

    GuideHelper getGuideHelper();
}

/*
 * Contract for a guide view: it supplies a layout resource, applies response colors and reacts to
 * configuration changes.
 */
package app.guide;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface GuideView {
    void applyViewColor(GuideResponseResult.ViewColor viewColor);
    void onConfigurationChanged(Configuration newConfig);

    @LayoutRes
    int getLayout();
}

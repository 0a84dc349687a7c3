/*
 * Checks that GlideHelper gives a Glide request manager for a live FragmentActivity and none once
 * that activity is destroyed.
 */
package app.imageloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GlideHelperTest {

    @Test
    public void liveActivityGetsRequestManagerDestroyedOneNone() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        assertNotNull(GlideHelper.RequestHelper.getContextRequestManager(activity));
        assertNotNull(GlideHelper.RequestHelper.buildRequest(
                GlideHelper.RequestHelper.getContextRequestManager(activity), "http://127.0.0.1/a.png"));

        // The activity is driven through pause and stop to destroy. Afterwards no request manager
        // is returned, whether the activity is passed directly or through a ContextWrapper.
        controller.pause().stop().destroy();
        assertNull(GlideHelper.RequestHelper.getContextRequestManager(activity));
        assertNull(GlideHelper.RequestHelper.getContextRequestManager(new ContextWrapper(activity)));
    }
}

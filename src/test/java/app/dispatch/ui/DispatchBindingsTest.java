/*
 * Checks that the view-binding classes for the dispatch layouts inflate their layouts and expose
 * the expected child views. It also checks that binding a layout that lacks a required child fails
 * with a message naming that child's id. Each test takes its LayoutInflater from inflater(), which
 * builds a fully set-up Activity so that inflation runs with an Activity context.
 */
package app.dispatch.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.sdk.business.core.dispatch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchBindingsTest {

    private LayoutInflater inflater() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return LayoutInflater.from(activity);
    }

    @Test
    public void everyDispatchLayoutBindsItsViews() {
        LayoutInflater inflater = inflater();
        DispatchNaviTaskCardBinding navi = DispatchNaviTaskCardBinding.inflate(inflater);
        // The root of the navi card binding is expected to be the contentLayout field itself, not
        // a view wrapped around it.
        assertSame(navi.getRoot(), navi.contentLayout);
        assertNotNull(navi.btnLayout);
        assertNotNull(navi.title);

        DispatchRedEnvelopeDialogBinding red = DispatchRedEnvelopeDialogBinding.inflate(inflater);
        assertNotNull(red.closeIcon);
        assertNotNull(red.money);

        DispatchWaitOrderActivityBinding activity = DispatchWaitOrderActivityBinding.inflate(inflater);
        assertNotNull(activity.mapView);
        assertNotNull(activity.card);

        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToParent set to true, the inflated root is added to parent, so it must be the
        // child at index 0.
        DispatchWaitOrderCardBinding card = DispatchWaitOrderCardBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), card.getRoot());
        assertNotNull(card.scrollView);
        assertNotNull(card.redProgressBar);
    }

    @Test
    public void missingViewNamesItsId() {
        LayoutInflater inflater = inflater();
        View root = inflater.inflate(R.layout.hh_dispatch_navi_task_card_layout, null, false);
        View title = root.findViewById(R.id.dispatch_navi_title);
        ((android.view.ViewGroup) title.getParent()).removeView(title);
        try {
            DispatchNaviTaskCardBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
            assertTrue(e.getMessage().endsWith("dispatch_navi_title"));
        }
    }
}

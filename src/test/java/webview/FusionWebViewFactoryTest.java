/*
 * Checks that FusionWebViewFactory.createWebView builds a new FusionBaseWebView on a
 * MutableContextWrapper when WebViewPool is empty. When the pool holds a view, the factory hands
 * out that view instead. In both cases the view's context ends up based on the calling activity.
 */
package webview;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.didi.onehybrid.android.core.FusionBaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webpool.WebViewPool;

@RunWith(RobolectricTestRunner.class)
public class FusionWebViewFactoryTest {

    @Test
    public void poolMissCreatesViewAndPoolHitIsRebasedOnCaller() {
        // setup() drives the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FusionWebViewFactory factory = new FusionWebViewFactory();
        HybridWebView created = factory.createWebView(activity);
        assertTrue(created instanceof FusionBaseWebView);
        assertTrue(created.getView().getContext() instanceof MutableContextWrapper);
        assertSame(activity, created.getActivity());

        // This view is built on the application, so the base-context check below shows that reuse
        // re-points it at the caller.
        FusionBaseWebView pooled = new FusionBaseWebView(new MutableContextWrapper(RuntimeEnvironment.getApplication()));
        WebViewPool.getPool().release(pooled);
        HybridWebView reused = factory.createWebView(activity);
        assertSame(pooled, reused);
        assertSame(activity, ((MutableContextWrapper) reused.getView().getContext()).getBaseContext());
        // The released view is handed out only once; the next call must return a different view.
        assertNotSame(reused, factory.createWebView(activity));
    }
}

/*
 * Loads the RedEnvelopeServiceProvider registered with tz.ServiceLoader and checks how
 * showRedEnvelopeDialog treats a null InterceptData and a non-activity context. For valid input,
 * it checks that a HomeRedEnvelopeInptDialog is shown that carries the data, with the button
 * callback stored on that data and the fragment added under a fixed tag.
 */
package redenvelope;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.carstatus.api.RedEnvelopeServiceProvider;
import com.didi.sdk.business.core.home.component.widgets.redenvelope.HomeRedEnvelopeInptDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tz.ServiceLoader;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeDialogProviderTest {

    @Test
    public void registeredProviderShowsDialogCarryingButtonCallback() {
        // The registration must resolve to RedEnvelopeDialogProvider, or none of the later checks
        // apply.
        RedEnvelopeServiceProvider provider = ServiceLoader.load(RedEnvelopeServiceProvider.class).get();
        assertTrue(provider instanceof RedEnvelopeDialogProvider);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogServiceProvider.ButtonClickCallback callback = which -> { };

        // Null data gives null, with no dialog.
        assertNull(provider.showRedEnvelopeDialog(activity, null, callback));
        // An application context, which is not a FragmentActivity, also gives null, even when the
        // data is present.
        assertNull(provider.showRedEnvelopeDialog(RuntimeEnvironment.getApplication(),
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData(), callback));

        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData data =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData();
        DialogFragment dialog = provider.showRedEnvelopeDialog(activity, data, callback);
        // Idling the main looper lets the fragment transaction commit so that the tag lookup can
        // find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog instanceof HomeRedEnvelopeInptDialog);
        // The provider writes the callback into the data object it was given, and the dialog holds
        // that same object.
        assertSame(callback, data.btnClickCallback);
        assertSame(data, ((HomeRedEnvelopeInptDialog) dialog).getInterceptData());
        // The dialog is found under the class name followed by "_0".
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("HomeRedEnvelopeInptDialog_0"));
    }
}

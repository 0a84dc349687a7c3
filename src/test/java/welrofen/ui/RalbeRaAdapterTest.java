/*
 * Checks that RalbeRaAdapter shows an item's time as a subtitle and its detail text on an action
 * button. Tapping the action passes the row position to the callback and shows a success toast. A
 * second tap right after the first is ignored. Once no page is shown, a tap notifies nothing. The
 * fast-click guard is shared across tests, so the test moves the clock well ahead before relying
 * on a fresh tap.
 */
package welrofen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.tools.utils.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import fl.StateItem;
import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class RalbeRaAdapterTest {

    @Test
    public void tapNotifiesWithToastAndPositionOnlyWhileAPageIsShown() {
        // setup() leaves the activity resumed, which is the "page shown" state the first taps
        // need.
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        AtomicReference<Integer> notified = new AtomicReference<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        adapter.register(StateItem.Item.class, new RalbeRaAdapter(position -> {
            notified.set(position);
            return Unit.INSTANCE;
        }));
        // A fixed timestamp keeps the expected subtitle independent of the current time.
        long time = 1_700_000_000_000L;
        adapter.setItems(Collections.singletonList(new StateItem.Item("s1", "T", time, new StateItem.Detail("通知"))));
        RecyclerView recycler = new RecyclerView(page.get());
        recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(page.get()));
        recycler.setAdapter(adapter);
        // Without a measure and layout pass the RecyclerView creates no children, and
        // findViewHolderForAdapterPosition would return null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        RalbeRaAdapter.ItemViewHolder holder = (RalbeRaAdapter.ItemViewHolder) recycler.findViewHolderForAdapterPosition(0);

        // The expected text comes from the same formatter and time config, so the test does not
        // hard-code a locale-dependent string.
        assertEquals(TextUtil.getTimeStrNoTS(time, BusinessApi.getInstance().timeConfig()),
                holder.getBinding().subtitle.getText().toString());
        assertEquals("通知", holder.getBinding().action.getText().toString());

        holder.getBinding().action.performClick();
        // The single item sits at adapter position 0.
        assertEquals(Integer.valueOf(0), notified.get());
        assertEquals(page.get().getString(com.peltelin.driver.R.string.hh_state_detection_new_state_detect_message_notify_success),
                ShadowToast.getTextOfLatestToast());

        // a second tap right away is ignored
        notified.set(null);
        holder.getBinding().action.performClick();
        assertNull(notified.get());

        // with no page shown, nothing is notified
        page.pause().stop().destroy();
        // well past the fast-click window (and past the clicks of other tests, which share the guard)
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        // The activity is destroyed and an hour has passed, so only the missing page, not the
        // fast-click guard, can block this tap.
        holder.getBinding().action.performClick();
        assertNull(notified.get());
    }
}

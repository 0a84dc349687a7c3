/*
 * Binds one RalbeRaItem through RalbeRaItemBinder inside a MultiTypeAdapter and checks the bound
 * title, subtitle and button text. It also checks the Omega events: binding records an exposure
 * event, and tapping the button records a report event followed by a click event.
 */
package ralbera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;
import ralbera.model.RalbeRaModel;
import ralbera.track.RalbeRaTracker;

@RunWith(RobolectricTestRunner.class)
public class RalbeRaBindersTest {

    @Test
    public void bindShowsItemAndTapTracksAndReports() {
        // A fully set-up activity supplies the context and parent needed to inflate the item view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(RalbeRaModel.RalbeRaItem.class, new RalbeRaItemBinder());
        // The last argument supplies the button text, which later appears as the click event's
        // "text" attribute.
        adapter.setItems(Collections.singletonList(
                new RalbeRaModel.RalbeRaItem("r1", "T", "S", new RalbeRaModel.ExtraLabel("去处理"))));
        // The view type is looked up from the adapter so that the registered binder creates the
        // holder.
        RecyclerView.ViewHolder vh = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        // Events recorded before this point belong to other tests and are skipped.
        int before = Omega.trackedEvents().size();
        adapter.bindViewHolder(vh, 0);
        RalbeRaItemBinder.RalbeRaViewHolder holder = (RalbeRaItemBinder.RalbeRaViewHolder) vh;

        assertEquals("T", holder.getBinding().title.getText().toString());
        assertEquals("S", holder.getBinding().subtitle.getText().toString());
        assertEquals("去处理", holder.getBinding().button.getText().toString());
        // Binding alone records the exposure event, as the first new entry.
        assertEquals(RalbeRaTracker.EVENT_EXPOSE, Omega.trackedEvents().get(before).name);

        holder.getBinding().button.performClick();
        // The exposure event is at index before, so the events caused by the tap start at before +
        // 1.
        java.util.List<Omega.Event> events = Omega.trackedEvents().subList(before + 1, Omega.trackedEvents().size());
        assertEquals(2, events.size());
        // The report event comes first and the click event second. The click event carries the
        // button text and the item id "r1".
        assertEquals(com.didi.sdk.tools.utils.ToolUtils.EVENT_REPORT, events.get(0).name);
        assertEquals(RalbeRaTracker.EVENT_CLICK, events.get(1).name);
        assertEquals("去处理", events.get(1).attrs.get("text"));
        assertTrue(events.get(1).attrs.get("id").equals("r1"));
    }
}

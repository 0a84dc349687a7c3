/*
 * Tests two multitype binders for privilege items. Each is registered on a fresh adapter with a
 * click callback that records the item it receives, and models are parsed from JSON so their
 * snake_case keys are exercised. bindFirst creates and binds the holder for a single item at
 * position 0, as a RecyclerView would. The first test checks that the braces in the tip are
 * removed and the enclosed text coloured, and that a click runs the callback before opening the
 * link. The second checks one row per feature with a bottom margin on all but the last, one view
 * per tag, no row build-up on rebind, and no activity start for an empty link.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeBindersTest {

    /**
     * Gson maps snake_case keys such as link_url, sub_tip and jump_url onto the model fields, as
     * network data would.
     */
    private final Gson gson = new Gson();
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // A real activity is needed so that started activities can be read back through its
        // shadow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private RecyclerView.ViewHolder bindFirst(MultiTypeAdapter adapter, Object item) {
        adapter.setItems(Collections.singletonList(item));
        // getItemViewType picks the binder registered for the item's class, so the holder type
        // matches the registration above.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void privilegeRowHighlightsTipAndClickCallsBackThenOpensLink() {
        AtomicReference<Object> clicked = new AtomicReference<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The callback returns Unit.INSTANCE because the binder takes a Kotlin function type.
        adapter.register(PrivilegeListResponse.Data.PrivilegeItem.class, new PrivilegeItemBinder(item -> {
            clicked.set(item);
            // the link is opened only after the callback
            assertNull(shadowOf(activity).peekNextStartedActivity());
            return Unit.INSTANCE;
        }));
        // The tip "完成{3}单" marks "3" with braces: the shown text drops the braces and colours that
        // character.
        PrivilegeListResponse.Data.PrivilegeItem item = gson.fromJson(
                "{\"title\":\"T\",\"tip\":\"完成{3}单\",\"sub_tip\":\"S\",\"link_url\":\"x\"}",
                PrivilegeListResponse.Data.PrivilegeItem.class);
        PrivilegeItemBinder.PrivilegeViewHolder holder = (PrivilegeItemBinder.PrivilegeViewHolder) bindFirst(adapter, item);

        assertEquals("T", holder.getBinding().tvTitle.getText().toString());
        Spanned tip = (Spanned) holder.getBinding().tvTip.getText();
        // Trace: with the braces removed the text is four characters, and "3" is at index 2, where
        // the span starts.
        assertEquals("完成3单", tip.toString());
        ForegroundColorSpan span = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        // The expected colour is given as a full ARGB int.
        assertEquals(0xFFFA6528, span.getForegroundColor());
        assertEquals(2, tip.getSpanStart(span));

        holder.itemView.performClick();
        // The callback receives the same instance that was bound, not a copy.
        assertSame(item, clicked.get());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // After the callback, the row opens an ACTION_VIEW intent whose data is the raw link_url.
        assertEquals("x", opened.getDataString());
    }

    @Test
    public void specialChildShowsOneRowPerFeatureAndNoLinkOpensNothing() {
        AtomicReference<Object> clicked = new AtomicReference<>();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(PrivilegeListResponse.PrivilegeSpecial.Child.class, new PrivilegeSpecialChildViewHolder(item -> {
            clicked.set(item);
            return Unit.INSTANCE;
        }));
        // Three features, two tags and an empty jump_url drive the assertions below.
        PrivilegeListResponse.PrivilegeSpecial.Child child = gson.fromJson(
                "{\"title\":\"C\",\"subtitle\":\"sub\",\"tags\":[{\"text\":\"a\"},{\"text\":\"b\"}],"
                        + "\"features\":[\"f1\",\"f2\",\"f3\"],\"jump_url\":\"\"}",
                PrivilegeListResponse.PrivilegeSpecial.Child.class);
        PrivilegeSpecialChildViewHolder.BindingHolder holder =
                (PrivilegeSpecialChildViewHolder.BindingHolder) bindFirst(adapter, child);

        LinearLayout container = holder.getBinding().container;
        assertEquals(3, container.getChildCount());
        // The expected margin is read from the same dimension resource, so it matches the test's
        // screen density.
        int px = activity.getResources().getDimensionPixelSize(com.peltelin.driver.R.dimen._8_dp);
        // Only the last of the three rows has a bottom margin of 0.
        assertEquals(px, ((LinearLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).bottomMargin);
        assertEquals(0, ((LinearLayout.LayoutParams) container.getChildAt(2).getLayoutParams()).bottomMargin);
        assertEquals(2, holder.getBinding().tagFlow.getChildCount());

        // a rebind does not pile up rows
        adapter.bindViewHolder(holder, 0);
        // The count is still 3 after the rebind, so the container is emptied before rows are
        // added.
        assertEquals(3, container.getChildCount());

        holder.itemView.performClick();
        assertSame(child, clicked.get());
        // With an empty jump_url the callback still runs, but no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

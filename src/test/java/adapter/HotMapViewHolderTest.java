/*
 * Checks with Robolectric how the card view holder's binding helpers fill a container: label
 * chips, feature rows with tip bubbles, and recommendation tags that must fit the available width.
 * Each test binds into one LinearLayout set as the activity content, so popups and layout passes
 * work against it. The helpers are reached through a minimal subclass. The tests also check that
 * null or empty input hides the container and removes earlier children.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.hotmap.R;
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo;
import com.didi.sdk.business.core.hotmap.mode.HotMapLabel;
import com.didi.sdk.business.core.hotmap.mode.RecommendTag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/**
 * Robolectric supplies a real Activity and a shadow application, and the popup assertions read the
 * latest popup window from that shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class HotMapViewHolderTest {

    /** 卡片 ViewHolder 的最小子类，只为调用基类的绑定方法。 */
    static final class Holder extends BaseViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    private Activity activity;
    private Holder holder;
    private LinearLayout parent;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so views set as its
        // content can be attached.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        holder = new Holder(new LinearLayout(activity));
        parent = new LinearLayout(activity);
        // Attaching parent to the activity window gives later layout passes and popups a window to
        // work with.
        activity.setContentView(parent);
    }

    @Test
    public void onlyFirstThreeLabelsAreShownWithMarginsBetween() {
        // Five labels are given so the test can show that the last two are dropped; only the first
        // has a color, and the others should get the default gray.
        List<HotMapLabel> labels = List.of(new HotMapLabel("a", "#ff0000", null), new HotMapLabel("b", null, null),
                new HotMapLabel("c", null, null), new HotMapLabel("d", null, null), new HotMapLabel("e", null, null));
        holder.addLabels(parent, labels);
        assertEquals(View.VISIBLE, parent.getVisibility());
        assertEquals(3, parent.getChildCount());
        TextView first = (TextView) parent.getChildAt(0);
        assertEquals("a", first.getText().toString());
        // 0xffff0000 is "#ff0000" read as an opaque color.
        assertEquals(0xffff0000, first.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_666666), ((TextView) parent.getChildAt(1)).getCurrentTextColor());
        // The first chip has no left margin; each later chip gets the 6 dp spacing.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).leftMargin);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._6_dp),
                ((ViewGroup.MarginLayoutParams) parent.getChildAt(1).getLayoutParams()).leftMargin);

        // Rebinding with null must hide the row and also remove the three chips from the previous
        // call.
        holder.addLabels(parent, null);
        assertEquals(View.GONE, parent.getVisibility());
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void featureRowsShowHighlightAndBubbleIcon() {
        // The first row has a prefix, suffix, color and tip, so its info icon shows; the second
        // has only a suffix and no tip.
        ExtraInfo withBubble = new ExtraInfo("t1", "pre", "suf", "#00ff00", "", "tip");
        ExtraInfo suffixOnly = new ExtraInfo("t2", null, "suf", null, null, null);
        holder.addFeatureTags(parent, List.of(withBubble, suffixOnly));
        assertEquals(2, parent.getChildCount());

        View row1 = parent.getChildAt(0);
        assertEquals("presuf", ((TextView) row1.findViewById(R.id.tv_feature_highlight_text)).getText().toString());
        View icon = row1.findViewById(R.id.iv_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Only rows after the first get the 4 dp top margin.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) row1.getLayoutParams()).topMargin);

        View row2 = parent.getChildAt(1);
        // The highlighted text is expected to be empty when the prefix is null, even though a
        // suffix is set.
        assertEquals("", ((TextView) row2.findViewById(R.id.tv_feature_highlight_text)).getText().toString());
        assertEquals(View.GONE, row2.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._4_dp),
                ((ViewGroup.MarginLayoutParams) row2.getLayoutParams()).topMargin);

        // Clicking the icon should open a popup whose content view is a TextView showing the tip
        // text.
        icon.performClick();
        assertNotNull(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow());
        assertEquals("tip", ((TextView) Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()).getText().toString());

        // An empty list hides the container.
        holder.addFeatureTags(parent, List.of());
        assertEquals(View.GONE, parent.getVisibility());
    }

    @Test
    public void recommendTagsAreAddedOnlyWhileTheyFit() {
        List<RecommendTag> tags = List.of(new RecommendTag("x"), new RecommendTag("y"), new RecommendTag("z"));
        // Lays parent out very wide first, so all three tags fit.
        layout(100000);
        holder.addRecommendTag(parent, tags);
        // Fires the global layout callback by hand, so any width-dependent fitting runs before the
        // assertions.
        parent.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(3, parent.getChildCount());
        // The last tag added has no right margin.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) parent.getChildAt(2).getLayoutParams()).rightMargin);

        // At zero width no tag fits, and the three tags from the previous call must be gone.
        layout(0);
        holder.addRecommendTag(parent, tags);
        parent.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, parent.getChildCount());

        // Null tags hide the container at once, with no layout pass needed.
        holder.addRecommendTag(parent, null);
        assertEquals(View.GONE, parent.getVisibility());
    }

    @Test
    public void emptyBubbleTextShowsNothing() {
        // An empty bubble text must not create any popup.
        holder.showBubble("", parent);
        assertNull(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow());
    }

    /**
     * Measures and lays out parent at an exact width and a 50 px height, giving the holder a known
     * width to fit tags into.
     */
    private void layout(int width) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, width, 50);
    }
}

/*
 * Checks that PagerTabAdapter builds one tab per TabInfo. Each tab view is labelled with its name,
 * plus the red-dot count in parentheses when that count is above zero. A later updateRedDots call
 * relabels the existing tabs from the new counts.
 */
package app.tabs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagerTabAdapterTest {

    /**
     * Builds a TabInfo with only the request id, name and red-dot count set.
     */
    private static PagerInfo.TabInfo tab(int id, String name, int redDots) {
        PagerInfo.TabInfo info = new PagerInfo.TabInfo();
        info.mTabRequestId = id;
        info.mTabName = name;
        info.mRedDotNumber = redDots;
        return info;
    }

    @Test
    public void setDataMakesOneTabPerInfoAndUpdatesRedDots() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagerTabAdapter adapter = new PagerTabAdapter(activity, activity, activity.getSupportFragmentManager());
        List<PagerInfo.TabInfo> infos = new ArrayList<>();
        infos.add(tab(1, "系统", 0));
        infos.add(tab(2, "活动", 2));
        infos.add(tab(3, "订单", 0));

        adapter.setData(1, infos, activity);

        assertEquals(3, adapter.getCount());
        assertEquals("系统", adapter.getPageTitle(0));
        // Selecting the tab does not clear its count; the label still shows (2) afterwards.
        adapter.onTabSelected(1);
        assertEquals("活动 (2)", ((TextView) adapter.getTabView(1)).getText().toString());

        List<PagerInfo.TabInfo> update = new ArrayList<>();
        update.add(tab(1, "系统", 5));
        update.add(tab(2, "活动", 0));
        update.add(tab(3, "订单", 0));
        // Same tabs with new counts: 0 becoming 5 gives 系统 (5), and 2 becoming 0 drops the suffix
        // from 活动.
        adapter.updateRedDots(update);
        assertEquals("系统 (5)", ((TextView) adapter.getTabView(0)).getText().toString());
        assertEquals("活动", ((TextView) adapter.getTabView(1)).getText().toString());
    }
}

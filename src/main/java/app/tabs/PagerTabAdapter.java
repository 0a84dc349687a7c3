/*
 * Feeds a view pager with one TabFragment page per tab info, and a sliding tab strip with a
 * matching TabItem view per info. setData replaces pagerInfos and rebuilds tabs in the same order,
 * so index i in both lists refers to the same tab, while getCount follows pagerInfos. Selection
 * callbacks forward to the TabItem and then reapply its red dot count from pagerInfos.
 * updateRedDots merges new counts only when all lists line up.
 */
package app.tabs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.msgbox.view.tab.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import ej.TabFragment;
import jj.TabItem;

public class PagerTabAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.TabViewProvider {
    public ViewModelStoreOwner viewModelStoreOwner;
    public LifecycleOwner lifecycleOwner;
    public final List<PagerInfo.TabInfo> pagerInfos = new ArrayList<>();
    public final List<TabItem> tabs = new ArrayList<>();
    /**
     * Request id passed to setData; every fragment instantiated afterwards receives it together
     * with its own tab's request id.
     */
    public int selectedTabId = 0;

    public PagerTabAdapter(ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, FragmentManager fm) {
        super(fm);
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public View getTabView(int position) {

        TabItem tabItem = getTab(position);

        if (tabItem != null) {
            return tabItem.getView();
        } else {
            return null;
        }

    }

    /**
     * The red dot is reapplied from pagerInfos after every selection change, in both this method
     * and onTabSelected.
     */
    @Override
    public void onTabUnselected(int position) {

        TabItem tabItem = getTab(position);

        if (tabItem != null) {
            tabItem.onUnselected();
            applyRedDot(tabItem, position);
        }

    }

    @Override
    public void onTabSelected(int position) {

        TabItem tabItem = getTab(position);

        if (tabItem != null) {
            tabItem.onSelected();
            applyRedDot(tabItem, position);
        }

    }

    @Override
    public int getTabViewType(int position) {
        return 0;
    }

    /**
     * Appends without clearing, so callers clear tabs first, as setData does. Without a context
     * the item stays uninitialised until createTabView needs its root view.
     */
    public final void createTabs(List<PagerInfo.TabInfo> mInfos, Context context) {
        for (int i = 0; i < mInfos.size(); i++) {
            TabItem tabItem = new TabItem(viewModelStoreOwner, lifecycleOwner, mInfos.get(i));
            if (context != null) {
                tabItem.init(context);
            }

            tabs.add(tabItem);
        }
    }

    /**
     * Does nothing when position is past the end of pagerInfos or the stored info is null.
     */
    public final void applyRedDot(TabItem tab, int position) {
        if (tab != null && pagerInfos != null && pagerInfos.size() > position && pagerInfos.get(position) != null) {
            int number = pagerInfos.get(position).mRedDotNumber;
            tab.setRedDotNumber(number);
        }
    }

    /**
     * Runs only when the new list, pagerInfos and tabs all have the same non-zero size. Entries
     * are matched by index and skipped unless their request ids agree. For example, stored {id 5,
     * count 2} and new {id 5, count 3} sets the stored count to 3 and pushes 3 to the tab, while
     * new {id 6, count 3} leaves it untouched.
     */
    public void updateRedDots(List<PagerInfo.TabInfo> tabs) {

            if (tabs == null || tabs.size() == 0 || pagerInfos == null || pagerInfos.size() == 0
                    || pagerInfos.size() != tabs.size() || this.tabs == null
                    || this.tabs.size() == 0 || this.tabs.size() != tabs.size()) {
                return;
            }

            for (int i = 0; i < tabs.size(); i++) {
                PagerInfo.TabInfo newTab = tabs.get(i);
                PagerInfo.TabInfo curTab = pagerInfos.get(i);
                TabItem curTabItem = this.tabs.get(i);
                if (newTab == null || curTab == null || curTabItem == null
                        || newTab.mTabRequestId != curTab.mTabRequestId) {
                    continue;
                }
                if (newTab.mRedDotNumber != curTab.mRedDotNumber) {
                    curTab.mRedDotNumber = newTab.mRedDotNumber;
                    applyRedDot(curTabItem, i);
                }
            }

        }

    @Override
    public View createTabView(ViewGroup container, int position) {

        // Initialises lazily when createTabs had no context; unlike getTab, an out-of-range
        // position throws here.
        if (tabs.get(position).getRootView() == null) {
            tabs.get(position).init(container.getContext());
        }
        return tabs.get(position).getRootView();
    }

    public final TabItem getTab(int position) {
        if (position >= 0 && position < tabs.size()) {
            return tabs.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setData(int tabRequestId, List<PagerInfo.TabInfo> mInfos, Context context) {
        selectedTabId = tabRequestId;
        pagerInfos.clear();
        // tab items are rebuilt together with the infos so that indexes stay aligned
        tabs.clear();

        if (mInfos != null) {
            pagerInfos.addAll(mInfos);
            createTabs(pagerInfos, context);
        }

        // Makes the pager query getCount and its pages again after the lists were replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pagerInfos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a fresh fragment without ids; instantiateItem sets them.
        return new TabFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws for a position outside pagerInfos.
        return pagerInfos.get(position).mTabName;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The superclass may return a fragment that already exists, so the ids are set here on
        // every call rather than only in getItem.
        TabFragment tabFragment = (TabFragment) super.instantiateItem(container, position);

        tabFragment.setTabIds(selectedTabId, pagerInfos.get(position).mTabRequestId);
        return tabFragment;
    }
}

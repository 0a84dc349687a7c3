/*
 * HorizontalScrollView that only forwards the two standard view constructors. The nested
 * TabViewProvider lists what an adapter must supply for each tab position.
 */
package com.didi.sdk.business.core.msg.msgbox.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * ViewPager 上方可横向滑动的标签栏；标签视图由适配器通过 TabViewProvider 提供。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every method is keyed by tab position. Besides creating and fetching tab views, it gives
     * type ids and receives selection and unselection callbacks.
     */
    public interface TabViewProvider {
        View getTabView(int position);

        View createTabView(ViewGroup container, int position);

        int getTabViewType(int position);

        int getItemViewType(int position);

        void onTabSelected(int position);

        void onTabUnselected(int position);
    }
}

/*
 * One tab in the message box tab bar. init creates a TextView, and each selection or badge change
 * updates a field and redraws the label. The label shows the tab name, followed by the unread
 * count in parentheses when it is above zero, and is bold while selected.
 */
package jj;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

/**
 * 消息盒子的一个标签：显示标签名与未读红点数，选中时加粗。
 */
public class TabItem {
    public final ViewModelStoreOwner viewModelStoreOwner;
    public final LifecycleOwner lifecycleOwner;
    public final PagerInfo.TabInfo tabInfo;
    public TextView rootView;
    public int redDotNumber;
    public boolean selected;

    public TabItem(ViewModelStoreOwner viewModelStoreOwner, LifecycleOwner lifecycleOwner, PagerInfo.TabInfo tabInfo) {
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.lifecycleOwner = lifecycleOwner;
        this.tabInfo = tabInfo;
    }

    public void init(Context context) {
        rootView = new TextView(context);
        render();
    }

    public View getView() {
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public void onSelected() {
        selected = true;
        render();
    }

    public void onUnselected() {
        selected = false;
        render();
    }

    public void setRedDotNumber(int number) {
        redDotNumber = number;
        render();
    }

    private void render() {
        // Calls made before init only update the fields; init's render then shows them.
        if (rootView == null) {
            return;
        }
        // A missing tabInfo or tab name shows as empty text.
        String name = tabInfo == null || tabInfo.mTabName == null ? "" : tabInfo.mTabName;
        // For example, name "Notices" with count 3 shows "Notices (3)"; a count of 0 or less shows
        // only the name.
        rootView.setText(redDotNumber > 0 ? name + " (" + redDotNumber + ")" : name);
        rootView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}

/*
 * A Fragment that stores two tab ids set by the caller and displays only the request id as text.
 */
package ej;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 消息盒子某一标签的页面；记下当前选中的标签 id 与本页标签 id。
 */
public class TabFragment extends Fragment {
    public int selectedTabId;
    public int tabRequestId;

    /**
     * Call this before the view is created, since onCreateView reads tabRequestId once. The ids
     * are plain fields, so a fragment recreated by the system loses them.
     */
    public void setTabIds(int selectedTabId, int tabRequestId) {
        this.selectedTabId = selectedTabId;
        this.tabRequestId = tabRequestId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        // Shows 0 when setTabIds was never called.
        view.setText(String.valueOf(tabRequestId));
        return view;
    }
}

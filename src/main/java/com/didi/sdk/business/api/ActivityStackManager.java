/*
 * Returns the top page as a FragmentActivity straight from AppHolder's current page, so it is null
 * whenever AppHolder has none.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * 页面栈：最上层的页面（取自 AppHolder）。
 */
public final class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public FragmentActivity getTopActivity() {
        return AppHolder.getInstance().getCurrentActivity();
    }
}

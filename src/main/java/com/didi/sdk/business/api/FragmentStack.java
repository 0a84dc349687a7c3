/*
 * Returns the top FragmentActivity by asking AppHolder for its current activity on each call, so
 * it keeps no state of its own.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * 页面栈：最上层的 FragmentActivity（取自 AppHolder）。
 */
public final class FragmentStack {
    private static final FragmentStack INSTANCE = new FragmentStack();

    private FragmentStack() {
    }

    public static FragmentStack getInstance() {
        return INSTANCE;
    }

    public FragmentActivity getTopFragmentActivity() {
        return AppHolder.getInstance().getCurrentActivity();
    }
}

/*
 * Gives callers the current page and application Context by asking AppHolder on each call;
 * doOnActivity hands the current page to ActivityDispatcher, so the callback's onSuccess runs only
 * while that page is not finishing or destroyed.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

/**
 * 当前页面与应用 Context（取自 AppHolder）。
 */
public final class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return AppHolder.getInstance().getCurrentActivity();
    }

    /** 在当前页面上执行 callback；没有可用页面时 onFailure */
    public void doOnActivity(ActivityDispatcher.ActivityCallback callback) {
        ActivityDispatcher.dispatch(getTopActivity(), callback);
    }

    public Context getAppContext() {
        return AppHolder.getInstance().getAppContext();
    }
}

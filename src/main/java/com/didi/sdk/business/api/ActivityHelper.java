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

    public Context getAppContext() {
        return AppHolder.getInstance().getAppContext();
    }
}

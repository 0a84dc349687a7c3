/*
 * Checks whether an Activity can still be used: a null, finishing or destroyed Activity counts as
 * invalid.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;

/**
 * Activity 状态判断。
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** activity 为空、正在结束或已销毁时为 true */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Gives the same result as isActivityInvalid, as does isIllegal below.
     */
    public static boolean isUnavailable(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isIllegal(Activity activity) {
        return isActivityInvalid(activity);
    }
}

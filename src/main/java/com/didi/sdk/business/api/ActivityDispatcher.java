/*
 * Routes a callback to a page: dispatch checks whether the given activity is still usable and
 * calls exactly one of the callback's two methods, or neither when no callback is given.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * 在当前页面上执行操作
 */
public final class ActivityDispatcher {

    private ActivityDispatcher() {
    }

    /**
     * 有可用的当前页面时 onSuccess，否则 onFailure
     */
    public interface ActivityCallback {
        void onSuccess(Activity activity);

        void onFailure(Activity activity);
    }

    static void dispatch(Activity activity, ActivityCallback callback) {
        if (callback == null) {
            return;
        }
        // Null, finishing or destroyed activities all go to onFailure, which may then receive
        // null.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            callback.onSuccess(activity);
        } else {
            callback.onFailure(activity);
        }
    }
}

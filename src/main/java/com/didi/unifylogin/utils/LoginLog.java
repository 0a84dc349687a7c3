/*
 * Writes login info messages to Logcat under one tag.
 */
package com.didi.unifylogin.utils;

import android.util.Log;

/**
 * 登录模块日志
 */
public final class LoginLog {

    private static final String TAG = "OneLogin";

    private LoginLog() {
    }

    public static void i(String msg) {
        // A null message is logged as "null".
        Log.i(TAG, String.valueOf(msg));
    }
}

/*
 * Gets the current Application by calling ActivityThread.currentApplication through reflection, so
 * no context has to be stored. Any Throwable from the reflective call yields null.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * 当前进程的 Application。
 */
public final class SdkApp {
    private static final SdkApp INSTANCE = new SdkApp();

    private SdkApp() {
    }

    public static SdkApp getInstance() {
        return INSTANCE;
    }

    public Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}

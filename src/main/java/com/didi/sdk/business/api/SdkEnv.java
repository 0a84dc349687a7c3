/*
 * Reports whether the running app has FLAG_DEBUGGABLE in its ApplicationInfo, using SdkApp to get
 * the Application; when that returns null, the answer is false.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * 运行环境：当前应用是否为可调试包。
 */
public final class SdkEnv {
    private static final SdkEnv INSTANCE = new SdkEnv();

    private SdkEnv() {
    }

    public static SdkEnv getInstance() {
        return INSTANCE;
    }

    public boolean isDebuggable() {
        Application app = SdkApp.getInstance().getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

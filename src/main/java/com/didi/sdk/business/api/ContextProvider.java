/*
 * Gets the Application by reflectively calling the framework's static currentApplication on every
 * request; any failure, including a missing class or method, returns null instead of throwing.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/**
 * 应用级 Context 的统一入口：返回当前进程的 Application。
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}

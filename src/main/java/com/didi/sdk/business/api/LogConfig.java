/*
 * Carries the Context that logging setup needs, fixed at construction.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 日志初始化配置
 */
public class LogConfig {

    private final Context context;

    public LogConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

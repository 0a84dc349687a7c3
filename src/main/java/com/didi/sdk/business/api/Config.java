/*
 * Bundles storage settings into one value that cannot change; every field is public final and set
 * only by the constructor, so a change means building a new Config.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * 存储配置：应用、是否调试包、存储类型（1 为 SharedPreferences，2 为 MMKV）、是否写系统日志。
 */
public class Config {
    public final Application app;
    public final boolean debuggable;
    public final int storageType;
    public final boolean systemLog;

    public Config(Application app, boolean debuggable, int storageType, boolean systemLog) {
        this.app = app;
        this.debuggable = debuggable;
        this.storageType = storageType;
        this.systemLog = systemLog;
    }
}

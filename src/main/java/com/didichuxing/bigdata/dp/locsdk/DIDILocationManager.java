package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

/**
 * 定位管理单例：每个进程一个实例。
 */
public class DIDILocationManager {

    private static volatile DIDILocationManager sInstance;

    private final Context context;
    /** 智能定位（弱信号时的推算定位）是否开启；默认关闭 */
    private volatile boolean smartLocationEnabled;

    private DIDILocationManager(Context context) {
        this.context = context;
    }

    public static DIDILocationManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DIDILocationManager.class) {
                if (sInstance == null) {
                    sInstance = new DIDILocationManager(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public boolean isSmartLocationEnabled() {
        return smartLocationEnabled;
    }
}

package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 定位管理单例：每个进程一个实例。
 */
public class DIDILocationManager {

    private static volatile DIDILocationManager sInstance;

    private final Context context;
    /** 智能定位（弱信号时的推算定位）是否开启；默认关闭 */
    private volatile boolean smartLocationEnabled;
    /** 已登记的定位监听及其更新选项 */
    private final Map<DIDILocationListener, DIDILocationUpdateOption> listeners = new ConcurrentHashMap<>();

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

    /** 同 getInstance */
    public static DIDILocationManager fiftytwoiilsen(Context context) {
        return getInstance(context);
    }

    /** 最近一次有效定位，没有时为 null */
    public DIDILocation fiftytworlvfgrgx() {
        return DIDISystemLocationMultiCache.getInstance().getLatestLocation();
    }

    /** 新的默认更新选项（NORMAL 频率） */
    public DIDILocationUpdateOption fiftytwovflkwfogm() {
        return new DIDILocationUpdateOption();
    }

    /** 按选项登记定位监听；同一监听再次登记时替换选项 */
    public void fiftytworcwbejww(DIDILocationListener listener, DIDILocationUpdateOption option) {
        if (listener != null && option != null) {
            listeners.put(listener, option);
        }
    }

    /** 移除定位监听 */
    public void solrodex(DIDILocationListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /** 监听登记的更新选项；未登记时为 null */
    public DIDILocationUpdateOption getUpdateOption(DIDILocationListener listener) {
        return listeners.get(listener);
    }
}

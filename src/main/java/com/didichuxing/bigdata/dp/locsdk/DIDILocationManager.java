/*
 * Keeps one process-wide registry of DIDILocationListener objects and drives the system GPS
 * provider from it. Each register or remove recomputes the shortest requested interval and
 * re-requests GPS updates, or stops them once the registry is empty. Every GPS fix goes first to
 * DIDISystemLocationMultiCache. If its coordinates then pass Utils.isLocationCorrect, it is
 * converted to GCJ02, kept as lastLocation, and pushed to every registered listener on the main
 * looper.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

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
    /** 最近一次有效的系统定位点 */
    private volatile DIDILocation lastLocation;
    /** 有监听登记时向系统 GPS 请求定位 */
    private final LocationListener systemListener = this::onSystemLocation;

    private DIDILocationManager(Context context) {
        this.context = context;
    }

    public static DIDILocationManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DIDILocationManager.class) {
                if (sInstance == null) {
                    // Only the first caller's context counts, reduced to its application context;
                    // contexts passed later are ignored.
                    sInstance = new DIDILocationManager(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public boolean isSmartLocationEnabled() {
        return smartLocationEnabled;
    }

    /** 最近一次有效定位，没有时为 null；系统定位缓存关闭时取本管理收到的最后一个点 */
    public DIDILocation getLastKnownLocation() {
        DIDISystemLocationMultiCache cache = DIDISystemLocationMultiCache.getInstance();
        // Which source answers depends on the cache's enable flag; while it is on, lastLocation is
        // not consulted.
        return cache.cacheParams.enable ? cache.getLatestLocation() : lastLocation;
    }

    /** 新的默认更新选项（NORMAL 频率） */
    public DIDILocationUpdateOption newUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    /** 按选项登记定位监听；同一监听再次登记时替换选项。无定位权限时只回调错误，不登记 */
    public void requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        // ConcurrentHashMap rejects null keys and values, hence the null guard before put.
        if (listener != null && option != null) {
            // Without the permission the method returns before put, so a listener registered
            // earlier keeps its old option.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ErrInfo errInfo = new ErrInfo(ErrInfo.CODE_101);
                errInfo.setErrMsg(ErrInfo.MESSAGE_8);
                errInfo.setTimestamp(System.currentTimeMillis());
                listener.onLocationError(errInfo.getErrNo(), errInfo);
                return;
            }
            // put replaces the option of a listener already present, so updateRequest then sees
            // the new interval.
            listeners.put(listener, option);
            updateRequest();
        }
    }

    /** 移除定位监听；最后一个移除后停止系统定位 */
    public void removeLocationUpdates(DIDILocationListener listener) {
        if (listener != null && listeners.remove(listener) != null) {
            updateRequest();
        }
    }

    /** 按已登记选项中最短的间隔请求系统 GPS 定位；没有监听时停止 */
    private void updateRequest() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (listeners.isEmpty()) {
            manager.removeUpdates(systemListener);
            return;
        }
        long interval = Long.MAX_VALUE;
        for (DIDILocationUpdateOption option : listeners.values()) {
            // Example: listeners on NORMAL (3000) and HIGH_FREQUENCY (1000) give a 1000 ms
            // request.
            interval = Math.min(interval, option.getInterval().getValue());
        }
        // Requesting again with the same LocationListener replaces the earlier request. Distance 0
        // means no movement filter, and callbacks arrive on the main thread.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, systemListener, Looper.getMainLooper());
    }

    /** 系统定位点：交给系统定位缓存，转换后记为最近一点并分发给各监听 */
    private void onSystemLocation(Location location) {
        // The cache receives every fix, including those rejected just below.
        DIDISystemLocationMultiCache.getInstance().addLocation(location);
        if (!Utils.isLocationCorrect(location)) {
            return;
        }
        DIDILocation didiLocation = DIDILocation.fromLocation(location, "gps",
                DIDILocation.COORDINATE_TYPE_GCJ02, System.currentTimeMillis());
        lastLocation = didiLocation;
        // The concurrent key set tolerates listeners being added or removed while the callbacks
        // run.
        for (DIDILocationListener listener : listeners.keySet()) {
            listener.onLocationChanged(didiLocation);
        }
    }

    /** 监听登记的更新选项；未登记时为 null */
    public DIDILocationUpdateOption getUpdateOption(DIDILocationListener listener) {
        return listeners.get(listener);
    }
}

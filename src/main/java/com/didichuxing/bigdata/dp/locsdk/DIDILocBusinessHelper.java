/*
 * Builds LocWifiInfo records from the device's latest Wi-Fi scan, and returns the cached latest
 * location only when its coordinate type matches the one asked for. One shared instance is created
 * eagerly and holds no state. The application is found by reflection, so no Context is passed in.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位业务辅助：提供 Wi-Fi 扫描结果，供业务侧上报。
 */
public final class DIDILocBusinessHelper {

    private static final DIDILocBusinessHelper INSTANCE = new DIDILocBusinessHelper();

    private DIDILocBusinessHelper() {
    }

    public static DIDILocBusinessHelper getInstance() {
        return INSTANCE;
    }

    private static Context currentApplication() {
        try {
            // Reflectively calls the static ActivityThread.currentApplication, hence the null
            // receiver. Any failure yields null, and the caller then returns an empty list.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 最近一次 Wi-Fi 扫描的结果，当前连接的热点 connect 为 true；取不到应用或没有权限时为空列表。
     */
    public List<LocDataDef.LocWifiInfo> getWifiInfoList() {
        List<LocDataDef.LocWifiInfo> list = new ArrayList<>();
        Context context = currentApplication();
        if (context == null) {
            return list;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return list;
            }
            WifiInfo connection = wifiManager.getConnectionInfo();
            String connectedBssid = connection != null ? connection.getBSSID() : null;
            // Converted to microseconds so it can be compared with ScanResult.timestamp, which
            // counts on the same boot clock.
            long nowMicros = SystemClock.elapsedRealtime() * 1000;
            List<ScanResult> results = wifiManager.getScanResults();
            if (results == null) {
                return list;
            }
            for (ScanResult result : results) {
                LocDataDef.LocWifiInfo info = new LocDataDef.LocWifiInfo();
                info.mac = result.BSSID;
                info.ssid = result.SSID;
                info.level = result.level;
                // The difference goes back to milliseconds and is floored at 0. For example, now
                // at 100,000 ms is 100,000,000 µs, and a scan at 95,000,000 µs gives 5,000 ms.
                info.time_diff = Math.max(0, (nowMicros - result.timestamp) / 1000);
                // With no connection, connectedBssid is null and equals fails, so every entry gets
                // connect false.
                info.connect = result.BSSID != null && result.BSSID.equals(connectedBssid);
                list.add(info);
            }
        } catch (SecurityException e) {
            // 没有定位/Wi-Fi 权限
        }
        return list;
    }

    /** 最近一次有效定位（坐标系 coordinateType 与缓存一致时），没有时为 null */
    public DIDILocation getLastLocation(int coordinateType) {
        DIDILocation location = DIDISystemLocationMultiCache.getInstance().getLatestLocation();
        return location != null && location.getCoordinateType() == coordinateType ? location : null;
    }
}

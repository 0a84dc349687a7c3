/*
 * Static location checks: whether a system Location has usable coordinates, and which system
 * location providers are on, encoded as one number.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 定位工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 经纬度在合法范围内且不全为 0 的点才是有效点
     */
    public static boolean isLocationCorrect(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // NaN coordinates are rejected here; infinite ones fail the range test at the end.
        if (Double.isNaN(lat) || Double.isNaN(lon)) {
            return false;
        }
        if (lat == 0 && lon == 0) {
            return false;
        }
        return lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180;
    }

    /**
     * 系统定位开关级别：0 关闭，1 仅设备（GPS），2 仅网络，3 高精度；读取失败为 -1
     */
    public static int getLocSwitchLevel(Context context) {
        if (context == null) {
            return -1;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) {
                return -1;
            }
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Additive code: GPS adds 1 and network adds 2. For example, GPS on and network off
            // gives 1, and both on gives 3.
            return (gps ? 1 : 0) + (network ? 2 : 0);
        } catch (Exception e) {
            // Any exception from the provider queries reports -1, the same as a missing context or
            // service.
            return -1;
        }
    }
}

/*
 * Picks the newest last-known fix across all system location providers, and reads the city id from
 * the app's own LocationManager.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 最近一次定位：系统定位服务各来源中最新的一次；没有定位或无权限时为 null。城市取自 LocationManager。
 */
public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public Location getLocation() {
        Context context = AppHolder.getInstance().getAppContext();
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(false) also lists disabled providers, which may still hold an older
            // cached fix.
            for (String provider : manager.getProviders(false)) {
                Location location = manager.getLastKnownLocation(provider);
                // Strict greater-than keeps the earlier provider on a tie; for example, fixes at
                // times 1000 and 2000 yield the one at 2000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the call throws, and the whole result becomes null even
            // if a fix was already found.
            return null;
        }
        return best;
    }

    /** 当前城市：定位流程写入 LocationManager 的那一个 */
    public String getCityId() {
        // Fully qualified to tell it apart from android.location.LocationManager, which is
        // imported above.
        return com.didi.sdk.business.api.LocationManager.getInstance().getCityId();
    }
}

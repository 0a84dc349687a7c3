/*
 * Reads LocationManager on every call and keeps nothing itself, so its values change as soon as
 * the location or city is updated.
 */
package com.didi.sdk.business.api;

/**
 * 请求参数用的当前位置：读 LocationManager 最近的经纬度与城市；还没有定位时经纬度为 0。
 */
public final class LocationProvider {

    private static final LocationProvider INSTANCE = new LocationProvider();

    private LocationProvider() {
    }

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    public double getLat() {
        LocationManager.LatLng latLng = LocationManager.getInstance().getLatLng();
        // For example, after updateLocation(30.5, 114.3) this returns 30.5; before any update it
        // returns 0.
        return latLng == null ? 0 : latLng.lat;
    }

    public double getLng() {
        LocationManager.LatLng latLng = LocationManager.getInstance().getLatLng();
        return latLng == null ? 0 : latLng.lng;
    }

    public String getCityId() {
        return LocationManager.getInstance().getCityId();
    }
}

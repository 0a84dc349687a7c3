/*
 * Passes the city id and coordinates straight through from LocationProvider on each call, so it
 * keeps no state and shows whatever LocationProvider holds at that moment.
 */
package com.didi.sdk.business.api;

/**
 * 当前位置：城市 id 与经纬度，读 LocationProvider。
 */
public final class CurrentLocation {

    private static final CurrentLocation INSTANCE = new CurrentLocation();

    private CurrentLocation() {
    }

    public static CurrentLocation getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return LocationProvider.getInstance().getCityId();
    }

    /** 纬度 */
    public double getLat() {
        return LocationProvider.getInstance().getLat();
    }

    /** 经度 */
    public double getLng() {
        return LocationProvider.getInstance().getLng();
    }
}

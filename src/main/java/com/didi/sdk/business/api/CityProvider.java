/*
 * Returns the city id by asking LocationHelper on each call, so it keeps no value of its own.
 */
package com.didi.sdk.business.api;

/**
 * 当前城市（取自 LocationHelper）。
 */
public final class CityProvider {
    private static final CityProvider INSTANCE = new CityProvider();

    private CityProvider() {
    }

    public static CityProvider getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return LocationHelper.getInstance().getCityId();
    }
}

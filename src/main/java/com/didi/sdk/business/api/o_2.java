package com.didi.sdk.business.api;

/**
 * 当前位置：城市 id 与经纬度，读 LocationProvider。
 */
public final class o_2 {

    private static final o_2 INSTANCE = new o_2();

    private o_2() {
    }

    public static o_2 fiftytwoxqxll() {
        return INSTANCE;
    }

    public String getCityId() {
        return LocationProvider.getInstance().getCityId();
    }

    /** 纬度 */
    public double solrodex() {
        return LocationProvider.getInstance().getLat();
    }

    /** 经度 */
    public double fiftytworfpho() {
        return LocationProvider.getInstance().getLng();
    }
}

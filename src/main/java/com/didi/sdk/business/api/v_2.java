package com.didi.sdk.business.api;

/**
 * 地图服务入口：保存初始化时交来的 MapConfig，地图请求从中取司机信息。
 */
public final class v_2 {

    private static final v_2 INSTANCE = new v_2();

    private volatile MapConfig mapConfig;

    private v_2() {
    }

    public static v_2 fiftytworfpho() {
        return INSTANCE;
    }

    public void fiftytwocfknkh(MapConfig config) {
        mapConfig = config;
    }

    /** 未初始化时为 null */
    public MapConfig getMapConfig() {
        return mapConfig;
    }
}

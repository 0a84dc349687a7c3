/*
 * Keeps the current MapConfig in a volatile field of one shared instance; a later setMapConfig
 * replaces the earlier config for all readers.
 */
package com.didi.sdk.business.api;

/**
 * 地图服务入口：保存初始化时交来的 MapConfig，地图请求从中取司机信息。
 */
public final class MapConfigHolder {

    private static final MapConfigHolder INSTANCE = new MapConfigHolder();

    private volatile MapConfig mapConfig;

    private MapConfigHolder() {
    }

    public static MapConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setMapConfig(MapConfig config) {
        mapConfig = config;
    }

    /** 未初始化时为 null */
    public MapConfig getMapConfig() {
        return mapConfig;
    }
}

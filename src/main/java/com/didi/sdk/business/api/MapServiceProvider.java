/*
 * Declares Poi as a marker type with no members.
 */
package com.didi.sdk.business.api;

/**
 * 地图服务：订单的起终点等地点。
 */
public interface MapServiceProvider {

    interface Poi {
    }
}

package com.didichuxing.bigdata.dp.locsdk;

/**
 * 定位监听：按 DIDILocationUpdateOption 在 DIDILocationManager 登记与移除。
 */
public interface DIDILocationListener {
}

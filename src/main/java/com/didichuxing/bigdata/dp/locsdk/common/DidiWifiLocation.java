package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * 由 Wi-Fi 扫描得到的定位结果，交给定位引擎（onWifiLocation）。
 */
public class DidiWifiLocation {
}

/*
 * Namespace holding the LocWifiInfo record.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 定位数据定义。
 */
public class LocDataDef {

    /**
     * 一条 Wi-Fi 扫描结果：BSSID、SSID、信号强度、距今毫秒数，以及是否为当前连接的热点。
     */
    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        /**
         * Milliseconds since the scan, never negative when filled by DIDILocBusinessHelper.
         */
        public long time_diff;
        public boolean connect;
    }
}

/*
 * Plain public-field record for one candidate in LocationServiceResponse.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * 网络定位返回的一个候选位置（GCJ02 坐标）
 */
public class location_info_t {
    public double lon_gcj;
    public double lat_gcj;
    public int accuracy;
    public double confidence;
}

/*
 * Network location reply with a return code, timestamp and candidate list.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络定位服务的响应：候选位置列表
 */
public class LocationServiceResponse {
    public int ret_code;
    public long timestamp;
    /**
     * Starts empty rather than null.
     */
    public List<location_info_t> locations = new ArrayList<>();
}

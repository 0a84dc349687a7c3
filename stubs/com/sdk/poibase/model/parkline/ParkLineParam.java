// Stand-in for the maker's POI SDK park-line request parameters (com.sdk.poibase.model.parkline.ParkLineParam).
package com.sdk.poibase.model.parkline;

import com.sdk.poibase.model.RpcPoiBaseInfo;

public class ParkLineParam {
    public RpcPoiBaseInfo address;
}

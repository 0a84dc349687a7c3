// Stand-in for the maker's POI SDK base info of a point (com.sdk.poibase.model.RpcPoiBaseInfo).
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
    public String poi_id;
}

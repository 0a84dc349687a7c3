// Stand-in for the maker's POI SDK saved (home/company) address (com.sdk.poibase.model.common.RpcCommonPoi).
package com.sdk.poibase.model.common;

public class RpcCommonPoi {
    public String poi_id;
    public String displayName;
    public String address;
    public double latitude;
    public double longitude;
}

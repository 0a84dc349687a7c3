package com.sdk.poibase.model;

/**
 * Stands in for the POI SDK's base info of a point: id, name, address and coordinates.
 */
public class RpcPoiBaseInfo {
    public String poi_id;
    public String displayname;
    public String address;
    public String poi_tag;
    public double lat;
    public double lng;
}

// Stand-in for the maker's POI SDK base info of a point (com.sdk.poibase.model.RpcPoiBaseInfo): id, name,
// address, coordinates and tags.
package com.sdk.poibase.model;

import java.util.List;

public class RpcPoiBaseInfo {
    public String poi_id;
    public String displayname;
    public String address;
    public List<PoiTag> poi_tag;
    public double lat;
    public double lng;

    public static class PoiTag {
        public String name;
    }
}

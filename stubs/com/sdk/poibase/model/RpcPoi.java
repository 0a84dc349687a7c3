// Stand-in for the maker's POI SDK point of interest (com.sdk.poibase.model.RpcPoi).
package com.sdk.poibase.model;

public class RpcPoi {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    /** Base info is usable when it names a place with an id. */
    public boolean isBaseInfoValid() {
        return base_info != null && base_info.poi_id != null && !base_info.poi_id.isEmpty()
                && base_info.displayname != null && !base_info.displayname.isEmpty();
    }
}

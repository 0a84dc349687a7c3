// Stand-in for the maker's POI SDK waypoint entry (com.sdk.poibase.WayPointDataPair).
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public class WayPointDataPair {
    public RpcPoi rpcPoi;
}

// Stand-in for the map SDK's (obfuscated package mr) data behind a POI marker: the POI it shows.
package mr;

import com.sdk.poibase.model.RpcPoi;

public class PoiMarkerData {
    private final RpcPoi poi;

    public PoiMarkerData(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }
}

// Stand-in for the map SDK's (obfuscated package lr) base listener of POI marker clicks: keeps the
// controller and marker, and records the selection on the marker.
package lr;

import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;

import kr.MapController;
import mr.PoiMarkerData;

public class BasePoiMarkerListener {
    protected final MapController mapController;
    protected final HpCommonPoiMarker marker;

    public BasePoiMarkerListener(MapController mapController, HpCommonPoiMarker marker) {
        this.mapController = mapController;
        this.marker = marker;
    }

    public void onPoiSelected(PoiMarkerData data) {
        if (marker != null) {
            marker.setSelected(data);
        }
    }
}

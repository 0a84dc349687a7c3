// Stand-in for the map SDK's (obfuscated package or) POI helper: selecting a POI centres the map
// camera on it, animated or at once.
package or;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdates;
import com.didi.common.map.model.LatLng;

public final class MapPoiHelper {
    private MapPoiHelper() {
    }

    public static void selectPoi(Map map, LatLng latLng, boolean animate) {
        if (map == null || latLng == null) {
            return;
        }
        if (animate) {
            map.animateCamera(CameraUpdates.newLatLng(latLng), 300, null);
        } else {
            map.moveCamera(CameraUpdates.newLatLng(latLng));
        }
    }
}

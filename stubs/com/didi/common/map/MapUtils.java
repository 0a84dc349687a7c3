// Stand-in for the maker's common map SDK helpers: bounds made symmetric around a point, so that a
// camera fitted to them keeps the point in the centre.
package com.didi.common.map;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LatLngBounds;

public final class MapUtils {

    private MapUtils() {
    }

    /** The smallest box centred on center that holds bounds; null center leaves bounds as they are. */
    public static LatLngBounds adjustBounds(LatLngBounds bounds, LatLng center) {
        if (bounds == null || center == null) {
            return bounds;
        }
        double dLat = Math.max(Math.abs(bounds.northeast.latitude - center.latitude),
                Math.abs(center.latitude - bounds.southwest.latitude));
        double dLng = Math.max(Math.abs(bounds.northeast.longitude - center.longitude),
                Math.abs(center.longitude - bounds.southwest.longitude));
        return new LatLngBounds(new LatLng(center.latitude - dLat, center.longitude - dLng),
                new LatLng(center.latitude + dLat, center.longitude + dLng));
    }
}

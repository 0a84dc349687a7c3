/*
 * Tests whether a point lies inside a polygon by casting a ray toward larger longitudes and
 * counting how many edges it crosses, working directly on latitude and longitude.
 */
package geometry;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * 点与多边形的位置关系（射线法，按经纬度平面计算）。
 */
public final class PolygonUtils {

    private PolygonUtils() {
    }

    public static boolean containsPoint(Map map, List<LatLng> polygon, LatLng point) {
        // Fewer than three vertices cannot enclose an area, so that case and null input both give
        // false.
        if (polygon == null || polygon.size() < 3 || point == null) {
            return false;
        }
        boolean inside = false;
        // j trails i by one vertex and starts at the last one, so each (i, j) pair is one edge,
        // including the edge that closes the ring.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i);
            LatLng b = polygon.get(j);
            // An edge counts only when it straddles the point's latitude, which also keeps the
            // division from hitting zero. Its crossing longitude must also lie beyond the point.
            // Each crossing flips inside.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }
}

/*
 * Converts between integer microdegree GeoPoint values and LatLng degree values, and measures a
 * stretch of a point list by adding up DistanceUtils distances between neighbouring points.
 */
package app.map;

import app.base.LogListener;
import app.base.TrafficLabel;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

import app.geometry.DistanceUtils;

import java.util.List;

public class GeoUtils {

    public static TrafficLabel handler;
    public static int count = 1;
    public static int mode;

    public static boolean enabled = false;

    @Deprecated
    public static void setLogListener(LogListener listener) {
    }
    public static LatLng toLatLng(GeoPoint point) {
        if (point == null) {
            return null;
        }
        // Dividing the E6 integers by one million gives degrees, e.g. 39904200 becomes 39.9042.
        return new LatLng(
                point.getLatitudeE6() / 1_000_000.0,
                point.getLongitudeE6() / 1_000_000.0
        );
    }
    public static GeoPoint toGeoPoint(LatLng latLng) {
        // The int cast truncates toward zero, so 39.90421239 degrees becomes 39904212.
        return new GeoPoint(
                (int) (latLng.latitude * 1_000_000),
                (int) (latLng.longitude * 1_000_000)
        );
    }
    public static GeoPoint toGeoPointFromDegrees(double lat, double lng) {
        return new GeoPoint(
                (int) (lat * 1_000_000),
                (int) (lng * 1_000_000)
        );
    }
    // Sums the distances between consecutive points lying between the two indices.
    public static float pathLength(List<LatLng> points, int start, int end) {
        // A null list, or an index at or past the list size, yields 0 instead of throwing.
        if (points == null || points.size() <= start || points.size() <= end) {
            return 0;
        }

        int startIdx, endIdx, direction;

        // Orders the indices so the loop always walks down from the higher one; start 0 and end 3
        // sum d(3,2)+d(2,1)+d(1,0), and equal indices give 0.
        if (start < end) {
            startIdx = end;
            endIdx = start;
            direction = -1;
        } else {
            startIdx = start;
            endIdx = end;
            direction = 1;
        }

        float length = 0f;
        for (int i = startIdx; i > endIdx; i--) {
            length += DistanceUtils.distanceBetween(
                    points.get(i),
                    points.get(i - 1)
            );
        }
        // Direction only flips the sign and abs removes it again, so both index orders give the
        // same length.
        return Math.abs(length * direction);
    }
}

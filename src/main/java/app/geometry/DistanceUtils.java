/*
 * Returns the ground distance in meters between two map points using Android's
 * Location.distanceBetween, which writes the result into the first slot of the array.
 */
package app.geometry;

import android.location.Location;

import com.didi.map.outer.model.LatLng;

/**
 * 两点间的地面距离（米）。
 */
public final class DistanceUtils {

    private DistanceUtils() {
    }

    public static float distanceBetween(LatLng from, LatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }
}

/*
 * Measures the distance in meters between two coordinates and treats points within NEAR_DISTANCE
 * (30 m) of each other as arrived.
 */
package util;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

/**
 * 两点间距离（米）与“是否到达”判断。
 */
public final class GeoUtils {

    /** 视为到达的距离（米） */
    public static final double NEAR_DISTANCE = 30;

    private GeoUtils() {
    }

    /**
     * Each point is given longitude first, then latitude.
     */
    public static double distance(double lng1, double lat1, double lng2, double lat2) {
        return EvilTransform.getDistance(lng1, lat1, lng2, lat2);
    }

    public static boolean isNear(LatLng a, LatLng b) {
        // A null point on either side gives false; a distance of exactly 30 m counts as near.
        return a != null && b != null && distance(a.longitude, a.latitude, b.longitude, b.latitude) <= NEAR_DISTANCE;
    }
}

/*
 * Compares coordinates with and without tolerance, and computes great-circle distance in meters on
 * a sphere.
 */
package app.departure;

import com.didi.common.map.model.LatLng;

public class GeoUtils {
    public static boolean isApproxEqual(double a, double b) {
        // The tolerance is about 0.00001 degrees, so latitudes 30.000001 and 30.000008 compare
        // equal.
        return Math.abs(a - b) <= 0.00001f;
    }

    public static boolean isApproxSameLatLng(LatLng a, LatLng b) {
        return a != null && b != null && isApproxEqual(a.latitude, b.latitude) && isApproxEqual(a.longitude, b.longitude);
    }

    public static boolean isSameLatLng(LatLng a, LatLng b) {
        return a != null && b != null && a.latitude == b.latitude && a.longitude == b.longitude;
    }

    public static double EARTH_RADIUS = 6370693.5f;

    public static double DEG_TO_RAD = 0.01745329252;

    /**
     * 计算地球上任意两点(经纬度)距离
     *
     * @return 距离 单位为米
     */
    public static double calcDistance(double lngX, double latX, double lngY, double latY) {
        double radLatX = latX * DEG_TO_RAD;
        double radLatY = latY * DEG_TO_RAD;

        double aRad = radLatX;
        double bRad = radLatY;
        double aBLng = (lngX * DEG_TO_RAD) - (lngY * DEG_TO_RAD);

        // This is the spherical law of cosines. Rounding can push the cosine just past ±1, where
        // Math.acos would return NaN, so the value is clamped.
        double radCos = Math.sin(aRad) * Math.sin(bRad) + Math.cos(aRad) * Math.cos(bRad) * Math.cos(aBLng);

        if (radCos > 1) {
            radCos = 1;
        } else if (radCos < -1) {
            radCos = -1;
        }

        // For example, two points 1 degree apart on the equator give about 111,190 meters.
        return EARTH_RADIUS * Math.acos(radCos);
    }
}

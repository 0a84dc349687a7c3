/*
 * Static geometry helpers: great-circle distance in metres between two points, and a shift of
 * WGS84 coordinates to GCJ02. distance and getDistance differ only in argument order. transform
 * skips points outside the box tested by outOfChina. Inside it, transformLat and transformLon
 * produce offsets that are then scaled by latitude into degrees.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 坐标转换与距离计算：WGS84 转 GCJ02（境外坐标不转换），两点球面距离（米）。
 */
public final class EvilTransform {

    private static final double EARTH_RADIUS = 6378137.0;
    private static final double EE = 0.00669342162296594323;

    private EvilTransform() {
    }

    /**
     * 两点距离，参数顺序：纬度、经度
     */
    public static double distance(double latA, double lonA, double latB, double lonB) {
        double radLatA = Math.toRadians(latA);
        double radLatB = Math.toRadians(latB);
        double dLat = radLatA - radLatB;
        double dLon = Math.toRadians(lonA) - Math.toRadians(lonB);
        // Haversine formula on a sphere of radius EARTH_RADIUS. For example, (0, 0) to (1, 0) is
        // 1° = 0.017453 rad, times 6378137 ≈ 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLatA) * Math.cos(radLatB) * Math.pow(Math.sin(dLon / 2), 2)));
        return s * EARTH_RADIUS;
    }

    /**
     * 两点距离，参数顺序：经度、纬度
     */
    public static double getDistance(double lonA, double latA, double lonB, double latB) {
        return distance(latA, lonA, latB, lonB);
    }

    public static boolean outOfChina(double lat, double lon) {
        // True for any point outside this longitude/latitude box; for example, longitude 50 falls
        // below the lower longitude bound.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * WGS84 转 GCJ02，返回 {纬度, 经度}
     */
    public static double[] transform(double wgLat, double wgLon) {
        if (outOfChina(wgLat, wgLon)) {
            return new double[]{wgLat, wgLon};
        }
        // Both offsets are computed from the point's position relative to longitude 105, latitude
        // 35.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The offsets are divided by latitude-dependent radii built from EARTH_RADIUS and EE,
        // which turns them into degrees of latitude and longitude.
        dLat = (dLat * 180.0) / ((EARTH_RADIUS * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{wgLat + dLat, wgLon + dLon};
    }

    private static double transformLat(double x, double y) {
        // Square root of the absolute value keeps the term defined west of the reference
        // longitude, where x is negative.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}

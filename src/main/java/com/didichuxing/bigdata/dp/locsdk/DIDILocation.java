/*
 * Holds one location fix with its time stamps, confidence, provider, and the coordinate type its
 * latitude and longitude are expressed in. fromLocation builds one from a system Location,
 * shifting the coordinates through EvilTransform when GCJ02 is asked for. Setters let other code
 * adjust position, accuracy, time and confidence afterwards. isValid checks the stored coordinates
 * whatever their type.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

/**
 * 定位点：经纬度（按坐标系转换后）、时间、置信度与来源。
 */
public class DIDILocation {

    /** 坐标系：WGS84 */
    public static final int COORDINATE_TYPE_WGS84 = 0;
    /** 坐标系：GCJ02 */
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private double latitude;
    private double longitude;
    private double altitude;
    private float accuracy;
    private float speed;
    private float bearing;
    private long time;
    /**
     * Wall-clock milliseconds supplied by the caller when the fix was built, separate from the
     * fix's own time.
     */
    private long localTime;
    /**
     * Milliseconds on the boot clock; fromLocation fills it from the Location when it can.
     */
    private long elapsedRealtime;
    private float confidence;
    private String provider;
    private int coordinateType;

    public DIDILocation() {
    }

    /**
     * 由系统 Location 生成：coordinateType 为 GCJ02 时把 WGS84 坐标转换过去。
     * 系统给出的 GPS 点置信度记为 1。
     */
    public static DIDILocation fromLocation(Location location, String provider, int coordinateType, long localTime) {
        DIDILocation loc = new DIDILocation();
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        if (coordinateType == COORDINATE_TYPE_GCJ02) {
            // transform returns {lat, lon}. Points outside its box come back unchanged, so
            // coordinateType can say GCJ02 while the numbers are the WGS84 input.
            double[] gcj = EvilTransform.transform(lat, lon);
            lat = gcj[0];
            lon = gcj[1];
        }
        loc.latitude = lat;
        loc.longitude = lon;
        loc.altitude = location.getAltitude();
        loc.accuracy = location.getAccuracy();
        loc.speed = location.getSpeed();
        loc.bearing = location.getBearing();
        loc.time = location.getTime();
        loc.localTime = localTime;
        long elapsedNanos = location.getElapsedRealtimeNanos();
        // Nanoseconds become milliseconds, for example 5,000,000,000 ns gives 5,000 ms. When the
        // Location carries no elapsed time (0), the current boot clock is used instead.
        loc.elapsedRealtime = elapsedNanos > 0 ? elapsedNanos / 1000000L : SystemClock.elapsedRealtime();
        // Every point built here gets confidence 1 regardless of its accuracy; setConfidence can
        // change it later.
        loc.confidence = 1f;
        loc.provider = provider;
        loc.coordinateType = coordinateType;
        return loc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getLocalTime() {
        return localTime;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    public float getConfidence() {
        return confidence;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public String getProvider() {
        return provider;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    @Override
    public String toString() {
        return "DIDILocation{lat=" + latitude + ", lon=" + longitude + ", time=" + time
                + ", confidence=" + confidence + ", provider=" + provider + "}";
    }
    /** 坐标有效：有限值、在经纬度范围内且不是 (0, 0) */
    public boolean isValid() {
        // Infinite values also fail, since their absolute value exceeds the bounds. A point
        // exactly at (0, 0) is rejected even though it lies in range.
        return !Double.isNaN(latitude) && !Double.isNaN(longitude)
                && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180
                && !(latitude == 0 && longitude == 0);
    }
}

// Stand-in for the maker's common map SDK coordinate (com.didi.common.map.model.LatLng): latitude and
// longitude in degrees, altitude in metres (0 when not given).
package com.didi.common.map.model;

public class LatLng {
    public final double latitude;
    public final double longitude;
    public final double altitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    public LatLng(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng that = (LatLng) o;
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}

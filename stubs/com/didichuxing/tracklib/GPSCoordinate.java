// Stands in for the trip-safety tracking SDK's coordinate-system value (com.didichuxing.tracklib.GPSCoordinate).
package com.didichuxing.tracklib;

public class GPSCoordinate {
    private final String code;

    public GPSCoordinate(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

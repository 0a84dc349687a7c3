// Stands in for the trip-safety tracking SDK's extra host data (com.didichuxing.tracklib.TrackerExtraData).
package com.didichuxing.tracklib;

public class TrackerExtraData {
    private final String coordinate;

    public TrackerExtraData(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCoordinate() {
        return coordinate;
    }
}

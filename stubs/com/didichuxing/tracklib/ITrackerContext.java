// Stands in for the trip-safety tracking SDK's host context (com.didichuxing.tracklib.ITrackerContext),
// which the host app implements.
package com.didichuxing.tracklib;

public interface ITrackerContext {
    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}

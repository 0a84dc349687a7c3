/*
 * Gives the current Location and city ID, and takes matching add and remove calls for
 * location-change and city-change listeners.
 */
package app.sdk;

import android.location.Location;

/**
 * Abstraction over location service capabilities.
 */
public interface LocationService {
    Location getLocation();

    String getCityId();

    void addLocationListener(LocationChangeListener listener);

    void removeLocationListener(LocationChangeListener listener);

    void addCityChangeListener(CityChangeListener listener);

    void removeCityChangeListener(CityChangeListener listener);
}

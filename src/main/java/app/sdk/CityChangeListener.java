package app.sdk;

import com.didichuxing.swarm.toolkit.CityChangeEvent;

/**
 * Listener for city changes.
 */
public interface CityChangeListener {
    /**
     * Instances are registered through LocationService.addCityChangeListener and removed with
     * removeCityChangeListener.
     */
    void onCityChanged(CityChangeEvent event);
}

package app.sdk;

import com.didichuxing.swarm.toolkit.LocationChangeEvent;

/**
 * Listener for location changes.
 */
public interface LocationChangeListener {
    /**
     * Instances are registered through LocationService.addLocationListener and removed with
     * removeLocationListener.
     */
    void onLocationChanged(LocationChangeEvent event);
}

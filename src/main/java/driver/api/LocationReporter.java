/*
 * Declares one call that reports a latitude and longitude pair together with free-form info text.
 */
package driver.api;

import android.content.Context;

import uz.ApiMarker;

/**
 * 位置上报
 */
@ApiMarker
public interface LocationReporter {

    void reportLocation(Context context, double latitude, double longitude, String info);

}

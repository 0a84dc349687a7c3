/*
 * Callback for location results. Errors and fused results must be handled, while the other two
 * callbacks default to doing nothing.
 */
package location;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public interface FlpListener {

    void onError(int errorCode);

    void onFlpLocation(FLPLocation location);

    default void onDidiLocation(DLocation location) {
    }

    default void onLocationChanged(Location location) {
    }

}

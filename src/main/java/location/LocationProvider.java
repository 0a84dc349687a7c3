/*
 * Abstract location source started with a callbacks object. Through it, the provider reports
 * timestamped locations and registers a network callback that receives timestamped location lists
 * or an error code. STATUS_OK is zero.
 */
package location;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class LocationProvider {

    public static final int STATUS_OK = 0;

    public interface NetLocationCallback {
        void onNetLocations(long timestamp, List<NetLocation> locations);

        void onError(int errorCode);
    }

    public interface ProviderCallbacks {
        void onLocation(long timestamp, Location location);

        void registerCallback(NetLocationCallback callback);
    }

    public abstract void start(ProviderCallbacks callbacks);

}

/*
 * Returns the newest last-known fix across every location provider the system lists, as a map
 * LatLng, or null when no provider has a fix.
 */
package u4;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.common.map.model.LatLng;

/**
 * 当前位置：取系统各定位源中最新的一次定位；没有定位或没有权限时为 null。
 */
public class LocationHelper {

    public static LatLng getCurrentLatLng(Context context) {
        // context must be non-null; only a null LocationManager is handled here.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            try {
                // A SecurityException from one provider skips only that provider, and the loop
                // moves on to the next.
                Location location = manager.getLastKnownLocation(provider);
                // Compares fix times: a fix at time 1000 loses to one at time 2000, and when times
                // are equal the fix seen first is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException ignored) {
                // 没有定位权限
            }
        }
        return best == null ? null : new LatLng(best.getLatitude(), best.getLongitude());
    }
}

/*
 * Checks that the engine loaded for LocationEngineBase is a DefaultLocationEngine.
 * dispatchLocation passes onLocationChanged exactly one Location whose coordinates equal
 * GeoTransform.transform of the input. The input Location keeps its own coordinates. A fresh
 * engine also reports -1 satellites.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.didi.flp.data_structure.FLPLocation;

import geo.GeoTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tz.ServiceLoader;

@RunWith(RobolectricTestRunner.class)
public class DefaultLocationEngineTest {

    @Test
    public void registeredEngineDispatchesGcj02CopyAndLeavesInputAlone() {
        LocationEngineBase engine = ServiceLoader.load(LocationEngineBase.class).get();
        assertNotNull(engine);
        assertTrue(engine instanceof DefaultLocationEngine);

        List<Location> got = new ArrayList<>();
        engine.setListener(new FlpListener() {
            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onFlpLocation(FLPLocation location) {
            }

            @Override
            public void onLocationChanged(Location location) {
                got.add(location);
            }
        });
        Location wgs = new Location("gps");
        wgs.setLongitude(116.3);
        wgs.setLatitude(39.9);
        engine.dispatchLocation(wgs);

        // transform takes longitude first and returns longitude at index 0 and latitude at index
        // 1, matching the checks below.
        double[] gcj = GeoTransform.transform(116.3, 39.9);
        assertEquals(1, got.size());
        assertEquals(gcj[0], got.get(0).getLongitude(), 1e-9);
        assertEquals(gcj[1], got.get(0).getLatitude(), 1e-9);
        // The input still holds 116.3, so the converted coordinates must sit on a separate
        // Location.
        assertEquals(116.3, wgs.getLongitude(), 0);
        assertEquals(-1, new DefaultLocationEngine().getSatelliteNum());
    }
}

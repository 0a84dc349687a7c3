/*
 * Checks which asset each CompassOverlay descriptor is built from under night and landscape modes,
 * and what is cached or released. widthOf decodes an asset and returns its width. The tests
 * compare descriptor bitmap widths with it to tell which image was used.
 */
package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.CompassDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class CompassOverlayTest {

    private static int widthOf(String asset) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getWidth();
        }
    }

    @Test
    public void nightLandLocatorIsItsOwnIconAndCached() throws Exception {
        CompassOverlay overlay = new CompassOverlay(RuntimeEnvironment.getApplication());
        overlay.setNightMode(true);
        overlay.setLandMode(true);

        BitmapDescriptor locator = overlay.getLocator();
        assertEquals(widthOf("hawaii_locator_land_night.png"), locator.getBitmap().getWidth());
        // A second call returns the same descriptor object, so the locator is cached.
        // nightLocatorDescriptor stays null, so the night-and-landscape icon is not held in that
        // field.
        assertSame(locator, overlay.getLocator());
        assertNull(overlay.nightLocatorDescriptor);

        // Switching both modes off must give the plain day locator, so the cached night-landscape
        // icon is not returned for another mode.
        overlay.setNightMode(false);
        overlay.setLandMode(false);
        assertEquals(widthOf("hawaii_locator.png"), overlay.getLocator().getBitmap().getWidth());
        assertEquals(widthOf("hawaii_locator_grey.png"), overlay.getLocatorGrey().getBitmap().getWidth());
    }

    @Test
    public void compassDescriptorFollowsDayNight() throws Exception {
        CompassOverlay overlay = new CompassOverlay(RuntimeEnvironment.getApplication());
        CompassDescriptor day = overlay.getCompassDescriptor();
        assertEquals(widthOf("hawaii_compass.png"), day.compass.getBitmap().getWidth());
        assertEquals(widthOf("hawaii_north.png"), day.north.getBitmap().getWidth());
        overlay.setNightMode(true);
        assertEquals(widthOf("hawaii_compass_night.png"), overlay.getCompassDescriptor().compass.getBitmap().getWidth());
        assertNotNull(overlay.getLightDescriptor());
        // clear() is expected to release the night light descriptor that getLightDescriptor
        // created in night mode.
        overlay.clear();
        assertNull(overlay.nightLightDescriptor);
    }
}

/*
 * Checks small navigation value types and listener defaults: LocationFix formatting and position
 * comparison, its source check, the attach result's toString, camera descriptor eye types,
 * equality and latch, and a no-op listener base class.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationContractsTest {

    @Test
    public void locationFixFormatsAndComparesPosition() {
        LocationFix fix = new LocationFix();
        fix.latitude = 39.9;
        fix.longitude = 116.3;
        assertEquals("39.9,116.3", fix.toLatLngString());

        LocationFix same = new LocationFix();
        same.latitude = 39.9;
        same.longitude = 116.3;
        same.fixTime = 99;
        // fixTime differs, yet the fixes still count as the same position.
        assertTrue(fix.isSamePosition(same));
        same.speed = 1f;
        // Speed takes part in the comparison, so a speed change breaks it.
        assertFalse(fix.isSamePosition(same));
        assertFalse(fix.isSamePosition(null));
    }

    @Test
    public void gpsOrVdrSourceNeedsNonEmptySource() {
        LocationFix fix = new LocationFix();
        // A fix with no source does not pass.
        assertFalse(fix.hasGpsOrVdrSource());
        fix.source = "fused_GPS";
        assertTrue(fix.hasGpsOrVdrSource());
        fix.source = "VDR";
        assertTrue(fix.hasGpsOrVdrSource());
        // A network source does not pass.
        fix.source = "network";
        assertFalse(fix.hasGpsOrVdrSource());
    }

    @Test
    public void attachResultPrintsUnsetPointsAsNull() {
        String text = new NavigationAttachResult().toString();
        // Unset points print as "null" instead of throwing.
        assertTrue(text.startsWith("NavigationAttachResult{isValidAttach=false, location=null, attached=null"));
    }

    @Test
    public void cameraDescriptorEyeTypesAndEquality() {
        NavigationCameraDescriptor d = new NavigationCameraDescriptor();
        // Code 502 counts as both top-down and valid; 503 is rejected.
        d.eyeType = 502;
        assertTrue(d.isTopDownEye());
        assertTrue(d.isValidEyeType());
        d.eyeType = 503;
        assertFalse(d.isValidEyeType());

        NavigationCameraDescriptor a = new NavigationCameraDescriptor();
        NavigationCameraDescriptor b = new NavigationCameraDescriptor();
        // Two fresh descriptors compare unequal, yet they are equal once both share a mapPoint.
        assertNotEquals(a, b);
        a.mapPoint = new LatLng(1, 2);
        b.mapPoint = new LatLng(1, 2);
        b.fileName = "other";
        // fileName differs here, so it plays no part in equality.
        assertEquals(a, b);

        // updateLatch is false until mode is FLAG_ONE, then stays true after mode goes back to 0.
        assertFalse(a.updateLatch());
        a.mode = NavigationCameraDescriptor.FLAG_ONE;
        assertTrue(a.updateLatch());
        a.mode = 0;
        assertTrue(a.updateLatch());
    }

    @Test
    public void noOpListenerAnswersZeroMetricAndLetsSubclassPickEvents() {
        final int[] starts = {0};
        NavigationListener listener = new NoOpNavigationListener() {
            @Override
            public void onNaviStart() {
                starts[0]++;
            }
        };
        // The base class answers 0 for onMetric and does nothing on onNaviEnd, so only the
        // overridden start is counted.
        assertEquals(0, listener.onMetric(new app.route.RouteMetric()));
        listener.onNaviEnd();
        listener.onNaviStart();
        assertEquals(1, starts[0]);
    }
}

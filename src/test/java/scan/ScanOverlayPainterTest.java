/*
 * Exercises ScanOverlayPainter on a CaptureExtendActivity run through its lifecycle. The tests
 * check the start and stop of the scan timing, the stroke width taken from the screen density, and
 * that scanning can only be turned on while the activity is resumed.
 */
package scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScanOverlayPainterTest {

    @Test
    public void cameraStartKeepsFirstTimeUntilStop() {
        ActivityController<CaptureExtendActivity> controller = Robolectric.buildActivity(CaptureExtendActivity.class).setup();
        ScanOverlayPainter painter = new ScanOverlayPainter(controller.get());
        // start(false) does not mark the painter as started.
        painter.start(false);
        assertFalse(painter.started);
        painter.start(true);
        long first = painter.startTime;
        // A second start(true) keeps the first start time, so the timing is not restarted while
        // already running. stop then resets the time to 0.
        painter.start(true);
        assertEquals(first, painter.startTime);
        painter.stop();
        assertEquals(0, painter.startTime);
        // The stroke width is the density plus 0.5.
        assertEquals(painter.density + 0.5f, painter.strokeWidth, 0.001f);
    }

    @Test
    public void scanningOnlyWhileActivityResumed() {
        ActivityController<CaptureExtendActivity> controller = Robolectric.buildActivity(CaptureExtendActivity.class).setup();
        ScanOverlayPainter painter = new ScanOverlayPainter(controller.get());
        // setup() leaves the activity resumed, so this request is accepted.
        painter.setScanning(true);
        assertTrue(painter.scanning);
        controller.pause();
        // pending is set by hand so the test can show that a refused request clears it.
        painter.pending = true;
        // After pause, the request is refused: scanning stays off and the pending flag is cleared.
        painter.setScanning(true);
        assertFalse(painter.scanning);
        assertFalse(painter.pending);
    }
}

/*
 * Checks that WatermarkConfig.init ties the adapter's on/off state to the Apollo toggle. Once init
 * has run, later changes to the toggle switch the watermark without another call.
 */
package watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.watermark.WatermarkAdapter;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatermarkConfigTest {

    @Test
    public void initWaitsForToggleThenEnablesWatermark() {
        // the Application's onCreate already ran init with the toggle off (another test may have
        // left it on)
        Apollo.setToggle(WatermarkConfig.APOLLO_KEY, false, null);
        // No init call happens here, so the adapter turns off only through the listener that the
        // earlier init left in place.
        assertFalse(WatermarkAdapter.INSTANCE.isEnable());
        Apollo.setToggle(WatermarkConfig.APOLLO_KEY, true, null);
        WatermarkConfig.init(RuntimeEnvironment.getApplication());
        assertTrue(WatermarkAdapter.INSTANCE.isEnable());
        // Turning the toggle off after this init disables the watermark at once.
        Apollo.setToggle(WatermarkConfig.APOLLO_KEY, false, null);
        assertFalse(WatermarkAdapter.INSTANCE.isEnable());
    }
}

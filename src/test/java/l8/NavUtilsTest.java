package l8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavUtilsTest {

    @Test
    public void locationUpdatesRegisterWithModeAndModuleThenRemove() {
        Context context = RuntimeEnvironment.getApplication();
        DIDILocationListener listener = new DIDILocationListener() {
        };
        NavUtils.startLocationUpdates(context, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, listener);
        DIDILocationUpdateOption option = DIDILocationManager.getInstance(context).getUpdateOption(listener);
        assertEquals(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, option.getInterval());
        assertEquals("mapRouter.sdk", option.getModuleKey());

        NavUtils.removeLocationListener(context, listener);
        assertNull(DIDILocationManager.getInstance(context).getUpdateOption(listener));
    }

    @Test
    public void distanceAndTimeTextsAndOriginIsNoCoordinate() {
        assertEquals("1.2", NavUtils.formatDistanceNumber(1250));
        assertEquals("2", NavUtils.formatDistanceNumber(2000));
        assertEquals("123", NavUtils.formatDistanceNumber(123456));
        assertEquals("0", NavUtils.formatDistanceNumber(-5));
        assertEquals("分", NavUtils.getTimeUnitText(RuntimeEnvironment.getApplication(), 90, true));
        assertEquals("分钟", NavUtils.getTimeUnitText(RuntimeEnvironment.getApplication(), 30, true));
        assertEquals(false, NavUtils.isValidCoordinate(0.0000001, 0.0));
        assertEquals(true, NavUtils.isValidCoordinate(39.9, 116.3));
    }
}

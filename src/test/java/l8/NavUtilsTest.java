/*
 * Tests the location helpers against the simulated LocationManager. With permission granted,
 * startLocationUpdates registers the listener under the given interval and a fixed module key.
 * Each simulated position reaches the listener, getCurrentLatLng reports the newest one, and
 * removing the last listener stops system updates. With permission denied, only an error arrives.
 * The last test covers distance and time text and coordinate checks.
 */
package l8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.map.outer.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavUtilsTest {

    /** 收到的定位点与错误，按到达顺序 */
    private final List<Object> events = new ArrayList<>();
    /**
     * Appends each position or error object, so indexes follow arrival order.
     */
    private final DIDILocationListener listener = new DIDILocationListener() {
        @Override
        public void onLocationChanged(DIDILocation location) {
            events.add(location);
        }

        @Override
        public void onLocationError(int errNo, ErrInfo errInfo) {
            events.add(errInfo);
        }
    };

    @Before
    public void freshManager() throws Exception {
        // 单例保留着第一个 Application；每个测试的 Application 是新的
        java.lang.reflect.Field instance = DIDILocationManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void fix(LocationManager manager, double lat, double lon, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        // Elapsed nanos mirror the millisecond time, e.g. 1,010,000 ms becomes 1,010,000,000,000
        // ns, so both clocks agree for the sample.
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        shadowOf(manager).simulateLocation(location);
        // Idle so the delivery posted to the main looper runs before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoFixesReachTheListenerAndCurrentLatLngIsTheSecond() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        NavUtils.startLocationUpdates(app, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, listener);
        // The options stored for this listener show the interval passed in and the module key that
        // startLocationUpdates set.
        DIDILocationUpdateOption option = DIDILocationManager.getInstance(app).getUpdateOption(listener);
        assertEquals(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, option.getInterval());
        assertEquals("mapRouter.sdk", option.getModuleKey());

        fix(manager, 39.90, 116.30, 1_000_000L);
        fix(manager, 39.91, 116.31, 1_010_000L);
        // Two samples 10,000 ms apart give two deliveries in order, and the second keeps its time
        // of 1,010,000.
        assertEquals(2, events.size());
        DIDILocation second = (DIDILocation) events.get(1);
        assertEquals(1_010_000L, second.getTime());
        LatLng current = NavUtils.getCurrentLatLng(app);
        // A delta of 0 means the current LatLng must equal the second sample exactly.
        assertEquals(second.getLatitude(), current.latitude, 0);
        assertEquals(second.getLongitude(), current.longitude, 0);

        // 最后一个监听移除后不再向系统请求定位
        NavUtils.removeLocationListener(app, listener);
        assertNull(DIDILocationManager.getInstance(app).getUpdateOption(listener));
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }

    @Test
    public void refusedPermissionGivesOnlyTheError() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NavUtils.startLocationUpdates(app, DIDILocationUpdateOption.IntervalMode.NORMAL, listener);
        // The sample is still simulated, yet with the permission denied the only event is the
        // error carrying MESSAGE_8.
        fix((LocationManager) app.getSystemService(Context.LOCATION_SERVICE), 39.90, 116.30, 1_000_000L);

        assertEquals(1, events.size());
        assertEquals(ErrInfo.MESSAGE_8, ((ErrInfo) events.get(0)).getErrMsg());
    }

    @Test
    public void distanceAndTimeTextsAndOriginIsNoCoordinate() {
        // 1250 gives "1.2", 2000 drops the trailing zero to "2", 123456 gives "123" with no
        // decimal, and a negative value gives "0".
        assertEquals("1.2", NavUtils.formatDistanceNumber(1250));
        assertEquals("2", NavUtils.formatDistanceNumber(2000));
        assertEquals("123", NavUtils.formatDistanceNumber(123456));
        assertEquals("0", NavUtils.formatDistanceNumber(-5));
        // With the flag true, 90 gives the short unit "分" while 30 gives the full "分钟".
        assertEquals("分", NavUtils.getTimeUnitText(RuntimeEnvironment.getApplication(), 90, true));
        assertEquals("分钟", NavUtils.getTimeUnitText(RuntimeEnvironment.getApplication(), 30, true));
        // A point this close to 0,0 counts as invalid, while an ordinary inland point counts as
        // valid.
        assertEquals(false, NavUtils.isValidCoordinate(0.0000001, 0.0));
        assertEquals(true, NavUtils.isValidCoordinate(39.9, 116.3));
    }
}

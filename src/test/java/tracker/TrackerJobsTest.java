/*
 * Covers three tracking helpers: a bounded queue that evicts its oldest item, a per-driver profile
 * saved to local storage, and a cache of timestamped samples that both thins and expires entries.
 * hitchhiker() builds a tracker context whose only varying fields are the driver id and the
 * country. at() builds a sample from a time alone.
 */
package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.model.TimedData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackerJobsTest {

    @Test
    public void boundedQueueEvictsOldestAndSurvivesZeroCapacity() {
        List<String> evicted = new ArrayList<>();
        // With capacity 2, adding c pushes out a, which the eviction callback receives, leaving b
        // and c in insertion order.
        BoundedQueue<String> queue = new BoundedQueue<>(2, evicted::add);
        queue.add("a");
        queue.add("b");
        queue.add("c");
        assertEquals(List.of("a"), evicted);
        assertEquals(List.of("b", "c"), queue.drainAll());

        // Capacity 0 still keeps the newest item instead of rejecting each add.
        BoundedQueue<String> zero = new BoundedQueue<>(0);
        zero.add("x");
        zero.add("y");
        assertEquals(List.of("y"), zero.snapshot());
    }

    private static ITrackerContext hitchhiker(String driverId, String country) {
        return new ITrackerContext() {
            public String getToken() { return "t"; }
            public String getDriverId() { return driverId; }
            public int getBizType() { return TrackerConstants.BizType.bizTypeHitchhiking; }
            public int getDataSourceType() { return 0; }
            public Country getCountry() { return new Country(country); }
            public GPSCoordinate getGPSCoordinate() { return new GPSCoordinate("wgs84"); }
            public AppSource getAppSource() { return AppSource.DIDI_HITCHHIKING; }
        };
    }

    @Test
    public void driverProfilePrefixesHitchhikerAndPersistsPerDriver() {
        Context context = RuntimeEnvironment.getApplication();
        DriverProfile profile = new DriverProfile();
        profile.updateFromContext(hitchhiker("1234", "CN"));
        // For a hitchhiking context the driver id gets a C prefix, so 1234 becomes C1234.
        assertEquals("C1234", profile.getDriverIdWithPrefix());
        profile.save(context);
        assertEquals("CN", profile.loadCountry(context));
        // After save, the same profile reads back CN and reports its coordinate as equal to the
        // stored one.
        assertTrue(profile.isCoordinateEqual(context));

        DriverProfile other = new DriverProfile();
        other.updateFromContext(hitchhiker("5678", "BR"));
        // Stored data is kept per driver, so a profile for another driver finds no country.
        assertEquals(null, other.loadCountry(context));
    }

    private static TimedData at(long time) {
        return () -> time;
    }

    @Test
    public void expiringCacheDropsSamplesInsideInterval() {
        long now = System.currentTimeMillis();
        // With a 60 s window and a 1000 ms interval, the sample at -4400 is 600 ms after -5000 and
        // is dropped. The sample at -4000 is 1000 ms after it and is kept, and the repeat at -4000
        // is dropped, which leaves 2.
        ExpiringCache<TimedData> cache = new ExpiringCache<>(60_000, false);
        cache.setIntervalMillis(1000);
        cache.add(at(now - 5000));
        cache.add(at(now - 4400));
        cache.add(at(now - 4000));
        cache.add(at(now - 4000));
        assertEquals(2, cache.size());
        // Only one of the two kept samples, which sit exactly on the bounds, is counted, so the
        // bounds are not both inclusive.
        assertEquals(1, cache.getItemsBetween(now - 5000, now - 4000).size());
        // A sample 120 s old falls outside the 60 s window and is not kept.
        cache.add(at(now - 120_000));
        assertEquals(2, cache.size());

        ExpiringCache<TimedData> keepAll = new ExpiringCache<>(0);
        keepAll.add(at(now - 120_000));
        // The single-argument constructor with 0 still accepts a 120 s old sample, and
        // isExpired(100_000) reports the cache as expired.
        assertTrue(keepAll.isExpired(100_000));
    }
}

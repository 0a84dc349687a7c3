/*
 * Robolectric tests for DIDISystemLocationMultiCache, the location plugin loader and EvilTransform
 * distances. setUp turns the system location cache toggle on and clears the singleton, so each
 * test's getInstance builds a fresh cache. The cache keeps accepted fixes in recentLocations and
 * puts fixes reached at too high a speed in backupLocations. With the toggle off, or for a fix at
 * 0,0, nothing is kept.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.os.SystemClock;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemLocationCacheTest {

    private static final double LAT = 39.9;
    private static final double LON = 116.4;

    @Before
    public void setUp() {
        Apollo.setToggle(ApolloProxy.TOGGLE_SYS_LOC_CACHE, true, null);
        DIDISystemLocationMultiCache.instance = null;
    }

    /**
     * Builds a gps Location at the given position and wall-clock time, stamped with the current
     * elapsed realtime.
     */
    private static Location fix(double lat, double lon, long time) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(time);
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void nearbyFixReplacesTailAndJumpGoesToBackup() {
        DIDISystemLocationMultiCache cache = DIDISystemLocationMultiCache.getInstance();
        cache.addLocation(fix(LAT, LON, 100_000));
        // 约 10 米外：视为原地，替换最后一个点
        cache.addLocation(fix(LAT + 0.00009, LON, 101_000));
        // The nearby fix replaced the first, so there is still one recent point, now with time
        // 101000.
        assertEquals(1, cache.recentLocations.size());
        assertEquals(101_000, cache.getLatestLocation().getTime());
        // 1 秒跳 1 公里：速度过高，进入备份列表
        cache.addLocation(fix(LAT + 0.009, LON, 102_000));
        assertEquals(1, cache.recentLocations.size());
        assertEquals(1, cache.backupLocations.size());
        // Raw locations keep all three fixes: the replaced one, its replacement and the jump that
        // went to the backup list.
        assertEquals(3, cache.getRawLocations().size());
    }

    @Test
    public void disabledOrInvalidFixIsIgnored() {
        DIDISystemLocationMultiCache cache = DIDISystemLocationMultiCache.getInstance();
        // A fix at 0,0 is treated as invalid and is not stored.
        cache.addLocation(fix(0, 0, 100_000));
        assertTrue(cache.getRawLocations().isEmpty());

        Apollo.setToggle(ApolloProxy.TOGGLE_SYS_LOC_CACHE, false, null);
        // The singleton is cleared again so that getInstance builds a cache under the toggle that
        // is now off.
        DIDISystemLocationMultiCache.instance = null;
        DIDISystemLocationMultiCache off = DIDISystemLocationMultiCache.getInstance();
        off.addLocation(fix(LAT, LON, 100_000));
        assertTrue(off.getRawLocations().isEmpty());
        assertNull(off.getLatestLocation());
    }

    @Test
    public void unknownPluginAliasFallsBackToDefault() {
        DLocationPlugin plugin = DLocationPlugin.Companion.loadPlugin("nope");
        assertTrue(plugin instanceof DefaultDLocationPlugin);
        // Both lookups return the same default plugin instance, so an unknown alias reuses it
        // instead of creating another.
        assertSame(plugin, DLocationPlugin.Companion.loadPlugin(DLocationPlugin.ALIAS_DEFAULT));
        assertEquals(DLocationPlugin.ALIAS_DEFAULT, plugin.getServiceProvider().alias());
    }

    @Test
    public void distanceFormsAgree() {
        // 0.009 degrees of latitude is about 1000 m, checked within 10 m.
        double d = EvilTransform.distance(LAT, LON, LAT + 0.009, LON);
        assertEquals(1000, d, 10);
        // getDistance takes longitude before latitude; with the arguments ordered that way it
        // matches distance to within 1e-9.
        assertEquals(d, EvilTransform.getDistance(LON, LAT, LON, LAT + 0.009), 1e-9);
    }
}

/*
 * Groups checks on several map helpers: a startup timing tracker, a stage timing tracker, a
 * feature-toggle plan matcher, a dated file logger, host-based map vendor choice and a log
 * formatter. Tracked events sit in a global list shared across tests, so the tests count first or
 * read the latest entry. Toggle values and the device model are set inside each test and read back
 * through FeatureSwitches.
 */
package app.map.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.SystemClock;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.logging.VideoCacheLogger;
import app.maproute.MapConfig2;

@RunWith(RobolectricTestRunner.class)
public class MapPoiJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads the global tracked-event list, which grows across tests, so callers compare against a
     * count taken before they act.
     */
    private static List<Omega.Event> events(String name) {
        List<Omega.Event> found = new ArrayList<>();
        for (Omega.Event event : Omega.trackedEvents()) {
            if (event.name.equals(name)) {
                found.add(event);
            }
        }
        return found;
    }

    @Test
    public void annotationUpdateSendsOneStartupEventWithUnsetTimesMinusOne() {
        MapPerfTracker tracker = MapPerfTracker.getInstance();
        tracker.reset();
        int before = events("map_element_show_time").size();
        tracker.recordMapCreate();
        tracker.recordAnnotationUpdate(116.4, 39.9, 1234L);
        // The second update sends nothing, so exactly one new startup event is expected, and it
        // carries the first update's values.
        tracker.recordAnnotationUpdate(116.5, 39.8, 5678L);

        List<Omega.Event> sent = events("map_element_show_time");
        assertEquals(before + 1, sent.size());
        Omega.Event event = sent.get(sent.size() - 1);
        assertEquals(1234L, event.attrs.get(MapPerfTracker.annotationUpdateTime));
        assertEquals(116.4, event.attrs.get(MapPerfTracker.annotationUpdateLng));
        // Map show time was never recorded, so it is reported as -1.
        assertEquals(-1, event.attrs.get(MapPerfTracker.mapShowTime));
        assertTrue((Long) event.attrs.get(MapPerfTracker.mapCreateTime) > 0);
    }

    @Test
    public void stageTimesAreReportedOncePerStageFromTheirStart() {
        List<String> reports = new ArrayList<>();
        MapStageTracker tracker = new MapStageTracker();
        tracker.setListener((stage, key, cost) -> reports.add(stage + ":" + key + ":" + (cost >= 500)));
        // Starting 500 ms back makes the measured cost at least 500, which the listener turns into
        // true.
        tracker.setStartTime(System.currentTimeMillis() - 500);
        tracker.recordStage(MapStageTracker.stageInit);
        // Recording the same stage a second time produces no second report.
        tracker.recordStage(MapStageTracker.stageInit);

        assertEquals(1, reports.size());
        assertEquals("1:key_map_init:true", reports.get(0));
    }

    @Test
    public void planZeroMatchesListedUid() throws Exception {
        Apollo.setToggle("map_poi_database_no_encrypt", true, new JSONObject().put("plan", 0).put("uid", "a,123,b"));
        assertTrue(FeatureSwitches.matchesPlan("123"));
        assertFalse(FeatureSwitches.matchesPlan("999"));
        // An empty uid matches nothing, even under plan 0.
        assertFalse(FeatureSwitches.matchesPlan(""));

        ShadowBuild.setModel("Pixel 7");
        // Plan 2 matches here because the uid is listed and the device model, set just above, is
        // among the comma-separated model_type values.
        Apollo.setToggle("map_poi_database_no_encrypt", true, new JSONObject().put("plan", 2).put("uid", "123").put("model_type", "Pixel 7,Mi 9"));
        assertTrue(FeatureSwitches.matchesPlan("123"));
        // The first argument switches the toggle off, and then the listed uid no longer matches.
        Apollo.setToggle("map_poi_database_no_encrypt", false, new JSONObject().put("plan", 0).put("uid", "123"));
        assertFalse(FeatureSwitches.matchesPlan("123"));
    }

    @Test
    public void warnLineGoesIntoTodaysPoiFile() throws Exception {
        File dir = folder.newFolder();
        TrackFileLogger logger = new TrackFileLogger(dir);
        logger.fiftytwogalov("pin %s", "moved");
        // Text passed with null arguments is written unchanged, so its % is not treated as a
        // format code.
        logger.fiftytwoobiqtif("battery 50% low", null);
        File file = TrackFileLogger.currentLogFile();
        // Writes happen off this thread, so the test waits up to about 2 s for the file and then a
        // little longer for both lines.
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(file.getName(), file.getName().matches("_poibase_\\d{8}\\.txt"));
        // Each line is a time of day with milliseconds, then W/, then the message, ending in a
        // newline.
        assertTrue(text, text.matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3} W/pin moved\\n\\d\\d:\\d\\d:\\d\\d\\.\\d{3} W/battery 50% low\\n"));
    }

    private static android.content.Context hostedAs(String packageName) {
        // getApplicationContext returns the wrapper itself, so code that switches to the
        // application context still sees the given package name.
        return new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public android.content.Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return packageName;
            }
        };
    }

    @Test
    public void vendorFollowsHostPackage() {
        // Each known host package forces a vendor, whatever vendor was requested.
        assertEquals(MapVendor.GOOGLE, MapConfig2.chooseVendor(MapVendor.DIDI, hostedAs("com.app99.driver")));
        assertEquals(MapVendor.DIDI, MapConfig2.chooseVendor(MapVendor.DMAP_ONLY, hostedAs("com.sdu.didi.psnger")));
        assertEquals(MapVendor.GOOGLE, MapConfig2.chooseVendor(MapVendor.DIDI, hostedAs("com.didiglobal.rider")));
        // the test app's own package matches no branch: the request stands
        assertEquals(MapVendor.TENCENT, MapConfig2.chooseVendor(MapVendor.TENCENT, RuntimeEnvironment.getApplication()));
        // A null request falls back to DIDI, and with a null context the request stands.
        assertEquals(MapVendor.DIDI, MapConfig2.chooseVendor(null, RuntimeEnvironment.getApplication()));
        assertEquals(MapVendor.DIDI, MapConfig2.chooseVendor(MapVendor.DIDI, null));
    }

    @Test
    public void videoCacheLoggerFillsArgumentUnderPrefixedTag() {
        // Every {} placeholder receives the same single argument, and the tag gets a fixed prefix.
        VideoCacheLogger.create("tag").logWithArg("a{}b{}", "X");
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("视频缓存-tag").get(0);
        assertEquals("aXbX", last.msg);
    }
}

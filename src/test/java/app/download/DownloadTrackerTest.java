/*
 * Checks how the download tracker builds package parameters and records reports. setUp initialises
 * the download manager with app version 6.1.2, and that version appears as o_xenv in the parameter
 * maps and in the success report checked here.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.crossplatform.track.model.EngineItem;
import com.didichuxing.pkg.download.core.DownloadMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import p0.DownloadTrack;

@RunWith(RobolectricTestRunner.class)
public class DownloadTrackerTest {

    @Before
    public void setUp() {
        DownloadMgr.init(RuntimeEnvironment.getApplication(), "6.1.2");
    }

    @Test
    public void pkgParamsCarryTypeAndAppVersion() {
        assertEquals(Map.of("o_pkgtype", "zip", "o_xenv", "6.1.2"), DownloadTracker.INSTANCE.buildPkgParams("zip"));
        // An empty package type drops the o_pkgtype key instead of storing an empty value, leaving
        // only o_xenv.
        assertEquals(Map.of("o_xenv", "6.1.2"), DownloadTracker.INSTANCE.buildPkgParams(""));
    }

    @Test
    public void trackSkipsEmptyValuesAndRecordsReports() {
        // Both the empty version string and the null resource end up null in the track's params,
        // while the channel is set to Offline.
        DownloadTrack track = DownloadTracker.INSTANCE.createTrack("mod", "", null);
        assertEquals("Offline", track.params.channel);
        assertEquals("mod", track.params.moduleName);
        assertNull(track.params.moduleVersion);
        assertNull(track.params.resource);

        EngineItem.CommonIndicator indicator = new EngineItem.CommonIndicator("download");
        DownloadTracker.INSTANCE.reportSuccess(track, indicator);
        DownloadTracker.INSTANCE.reportError(track, indicator, false, "timeout", 7);
        // Reports are kept in the order they were made. Index 0 is the success, and index 1 is the
        // error carrying its message and code 7.
        DownloadTrack.Report ok = track.getReports().get(0);
        DownloadTrack.Report err = track.getReports().get(1);
        assertTrue(ok.success);
        assertEquals("6.1.2", ok.params.get("o_xenv"));
        assertFalse(err.success);
        assertEquals("timeout", err.errorMsg);
        assertEquals(7, err.errorCode);
    }
}

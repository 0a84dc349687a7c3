/*
 * Exercises the logging, hashing, formatting, daily-counter, wildcard and JSON helpers under
 * Robolectric, where Android log calls land in ShadowLog and can be read back by tag. Before each
 * test the shadow log is cleared, error logging is turned on, verbose logging is turned off, and a
 * printer is installed that records every message it receives into printed. After each test that
 * printer is removed again. The logging tests then compare the massdk entries in the shadow log
 * with the printed list to see which levels reach which output.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.log.LogConfig;
import app.log.LogSink;
import app.util2.JsonUtils;
import city.City;

@RunWith(RobolectricTestRunner.class)
public class MassUtilsTest {

    /**
     * Filled by the installed printer as the numeric level, a colon and the message; for example,
     * Log.ERROR (6) with "x" gives "6:x".
     */
    private final List<String> printed = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowLog.clear();
        // The LogConfig flags are static and shared by every test, so they are reset here;
        // switchedOffLogsNothing turns ERROR_ENABLED off, and that would otherwise carry into
        // later tests.
        LogConfig.ERROR_ENABLED = true;
        LogConfig.VERBOSE_ENABLED = false;
        LogSink.printer = (level, msg, e) -> printed.add(level + ":" + msg);
    }

    @After
    public void tearDown() {
        // The printer is a static field, so clearing it stops later tests from appending into this
        // instance's list.
        LogSink.printer = null;
    }

    /**
     * Counting only the massdk tag keeps log output from other code out of the sizes asserted
     * below.
     */
    private List<ShadowLog.LogItem> massLogs() {
        return ShadowLog.getLogsForTag("massdk");
    }

    @Test
    public void errorGoesToLogAndPrinter() {
        MassLogger.error("x");
        assertEquals(1, massLogs().size());
        assertEquals(Log.ERROR, massLogs().get(0).type);
        assertEquals("x", massLogs().get(0).msg);
        assertEquals(List.of(Log.ERROR + ":x"), printed);
    }

    @Test
    public void printerGetsOnlyInfoAndAboveUnlessVerbose() {
        MassLogger.debug("d");
        MassLogger.verbose("v");
        MassLogger.info("i");
        // With verbose off, debug and verbose messages are not printed and only the info message
        // reaches the printer.
        assertEquals(List.of(Log.INFO + ":i"), printed);
        // verbose is off: no Log.v, but debug still goes to Log under ERROR_ENABLED
        assertEquals(2, massLogs().size());

        // Once verbose is switched on in the middle of the test, debug messages reach the printer
        // too.
        LogConfig.VERBOSE_ENABLED = true;
        MassLogger.debug("d2");
        assertTrue(printed.contains(Log.DEBUG + ":d2"));
    }

    @Test
    public void switchedOffLogsNothing() {
        LogConfig.ERROR_ENABLED = false;
        // With ERROR_ENABLED off, warn is expected to return 0, and neither warn nor logInChunks
        // writes anything to the log.
        assertEquals(0, MassLogger.warn("w"));
        MassLogger.logInChunks("abc");
        assertTrue(massLogs().isEmpty());
    }

    @Test
    public void logInChunksLogsEveryChunk() {
        StringBuilder sb = new StringBuilder();
        // Builds a 7000-character message that cycles through a to z, so the logged chunks can be
        // joined and compared with it.
        for (int i = 0; i < 7000; i++) {
            sb.append((char) ('a' + i % 26));
        }
        String msg = sb.toString();
        MassLogger.logInChunks(msg);
        List<ShadowLog.LogItem> logs = massLogs();
        // The 7000 characters are expected to give three entries; the first holds 3000, and
        // joining all three in order restores the message.
        assertEquals(3, logs.size());
        assertEquals(msg, logs.get(0).msg + logs.get(1).msg + logs.get(2).msg);
        assertEquals(3000, logs.get(0).msg.length());
    }

    @Test
    public void utilsFormatsAndHashes() {
        // md5Hex gives uppercase hex and null for null. formatByteSize(1536) gives 1536 / 1024 =
        // 1.5, shown with two decimals. abbreviatePackage cuts the package segments to their first
        // letters and keeps the class name.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Utils.md5Hex("abc"));
        assertNull(Utils.md5Hex(null));
        assertEquals("1.50KB", Utils.formatByteSize(1536));
        assertEquals("c.e.Foo", Utils.abbreviatePackage("com.example.Foo"));
    }

    @Test
    public void dailyCounterCountsUpToLimit() {
        // The counter store needs a context before counting. With a limit of 2, the limit is not
        // reached after zero or one increments, and it is reached after the second.
        Utils.initCounterStore(RuntimeEnvironment.getApplication());
        assertFalse(Utils.isDailyCountReached("popup", 2));
        Utils.incrementDailyCounter("popup");
        assertFalse(Utils.isDailyCountReached("popup", 2));
        Utils.incrementDailyCounter("popup");
        assertTrue(Utils.isDailyCountReached("popup", 2));
    }

    @Test
    public void wildcardMatches() {
        // The * matches a run of characters ("ba" here) and ? matches exactly one character, so
        // "abc" against "a?d" fails on the last letter. Two nulls count as a match.
        assertTrue(WildcardMatcher.matches("abab", "a*b"));
        assertFalse(WildcardMatcher.matches("abc", "a?d"));
        assertTrue(WildcardMatcher.matches(null, null));
    }

    @Test
    public void jsonUtilsParsesSerializedNames() {
        // The JSON keys name and cityid differ from the field names cityName and cityID, so
        // fromJson2 has to map serialized names onto the fields.
        City city = JsonUtils.fromJson2("{\"name\":\"x\",\"cityid\":5}", City.class);
        assertEquals("x", city.cityName);
        assertEquals(5, city.cityID);
    }
}

/*
 * Checks how HDOP is taken from cached NMEA sentences. getHdop gives a GGA sentence's value when
 * the last location equals that sentence's position after GeoTransform. It gives -1 for an RMC
 * sentence, for a position that does not match, and after clear. The parser keeps a bounded cache
 * of recent sentences.
 */
package location;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import geo.GeoTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NmeaParserTest {

    /**
     * In NMEA GGA the eighth field is HDOP, 0.9 here; 3959.1234 N means 39 + 59.1234/60 degrees
     * and 11618.0000 E means 116 + 18/60, which is 116.3.
     */
    private static final String GGA = "$GPGGA,123519,3959.1234,N,11618.0000,E,1,08,0.9,545.4,M,46.9,M,,*47";

    private static Location at(double lon, double lat) {
        Location location = new Location("gps");
        location.setLongitude(lon);
        location.setLatitude(lat);
        return location;
    }

    @Test
    public void hdopComesFromTheGgaSentenceAtTheLastLocation() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.onNmeaSentence(GGA, 1L);
        double[] gcj = GeoTransform.transform(116.3, 39.0 + 59.1234 / 60.0);
        // The last location is the transformed position of the sentence, so this is the matching
        // case.
        parser.setLastLocation(at(gcj[0], gcj[1]));

        assertEquals(0.9f, parser.getHdop(), 1e-6);
    }

    @Test
    public void untransformedPositionOtherSentencesAndClearGiveMinusOne() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.onNmeaSentence("$GPRMC,123519,A,3959.1234,N,11618.0000,E,022.4,084.4,230394,003.1,W*6A", 1L);
        // An RMC sentence carries no HDOP field, so -1 is expected whatever the location.
        parser.setLastLocation(at(116.3, 39.0 + 59.1234 / 60.0));
        assertEquals(-1f, parser.getHdop(), 0);

        // 同一位置的 GGA：WGS-84 原始坐标经 GCJ-02 偏移后不再相等
        parser.onNmeaSentence(GGA, 2L);
        assertEquals(-1f, parser.getHdop(), 0);

        parser.clear();
        assertEquals(-1f, parser.getHdop(), 0);
    }

    @Test
    public void cacheKeepsSixNewestSentences() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 8; i++) {
            // Eight sentences with timestamps 0 to 7 go in; six stay cached and the last one has
            // timestamp 7.
            parser.onNmeaSentence(GGA.replace("123519", "12351" + i), i);
        }
        assertEquals(6, parser.messages.size());
        assertEquals(7L, parser.getLastMessage().getTimestamp());
    }
}

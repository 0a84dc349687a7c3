package location;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NmeaParserTest {

    private static final String GGA = "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47";

    private static Location at(double lat, double lon) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lon);
        return l;
    }

    @Test
    public void hdopOfGgaMatchingLastLocation() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.onNmeaSentence(GGA, 1L);
        parser.setLastLocation(at(48.0 + 7.038 / 60, 11.0 + 31.0 / 60));
        assertEquals(0.9f, parser.getHdop(), 1e-6);
    }

    @Test
    public void noHdopForOtherFixNonGgaOrCleared() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.onNmeaSentence("$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A", 1L);
        parser.setLastLocation(at(48.1173, 11.516667));
        assertEquals(-1f, parser.getHdop(), 0);
        parser.onNmeaSentence(GGA, 2L);
        parser.setLastLocation(at(48.2, 11.5));
        assertEquals(-1f, parser.getHdop(), 0);
        parser.clear();
        assertEquals(-1f, parser.getHdop(), 0);
    }

    @Test
    public void cacheSettlesAtSixAndDegreesConvert() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            parser.onNmeaSentence(GGA, i);
        }
        assertEquals(6, parser.messages.size());
        assertEquals(9L, parser.getLastMessage().getTimestamp());
        assertEquals(39.98539, parser.toDegrees(3959.1234), 1e-5);
    }
}

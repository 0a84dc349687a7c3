/*
 * Checks that a TrackInfoWrapper around a null track returns placeholder values: language "und",
 * type 0, a null format and the text "null", and that wrapTrackInfos turns a null input into null.
 */
package mediatrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackInfoWrapperTest {

    @Test
    public void missingTrackInfoGivesPlaceholders() {
        TrackInfoWrapper wrapper = new TrackInfoWrapper(null);
        assertEquals("und", wrapper.getLanguage());
        assertEquals(0, wrapper.getTrackType());
        assertNull(wrapper.getFormat());
        assertEquals("null", wrapper.getDescription());
        assertNull(TrackInfoWrapper.wrapTrackInfos(null));
    }
}

/*
 * Checks MapZoomLevels, which maps level codes to zoom values and exposes the max and default
 * zooms.
 */
package app.departure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MapZoomLevelsTest {

    @Test
    public void levelCodesMapToZoomValues() {
        assertEquals(100, MapZoomLevels.toZoomLevel(3));
        assertEquals(95, MapZoomLevels.toZoomLevel(4));
        // Codes 4 and 5 both give 95, and code 11 gives 0.
        assertEquals(95, MapZoomLevels.toZoomLevel(5));
        assertEquals(0, MapZoomLevels.toZoomLevel(11));
        assertEquals(120, MapZoomLevels.getMaxZoom());
        assertEquals(30, MapZoomLevels.getDefaultZoom());
    }
}

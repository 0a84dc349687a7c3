/*
 * Checks that RunLengthBinarizer marks a dark run black and a bright run white in one 8-pixel row.
 */
package app.barcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitArray;

import org.junit.Test;

public class RunLengthBinarizerTest {

    @Test
    public void darkRunIsBlackAndLightRunIsWhite() {
        // Four pixels at luminance 0, then four at 255.
        byte[] row = {0, 0, 0, 0, (byte) 255, (byte) 255, (byte) 255, (byte) 255};
        // Uses the whole 8×1 buffer as the crop, unmirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(row, 8, 1, 0, 0, 8, 1, false);
        BitArray bits = new RunLengthBinarizer(source).getBlackRow(0, null);
        for (int i = 0; i < 4; i++) {
            // A set bit means black.
            assertTrue("bit " + i, bits.get(i));
        }
        for (int i = 4; i < 8; i++) {
            assertFalse("bit " + i, bits.get(i));
        }
    }
}

/*
 * Checks that the span's getSize measures only the chars between start and end, here "ab" out of
 * "xaby", at the span's own text size of 40 truncated to int, and that it leaves the caller's
 * paint at its size of 10.
 */
package text;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSizeSpanTest {

    @Test
    public void sizeIsWidthAtSpanTextSize() {
        Paint paint = new Paint();
        paint.setTextSize(10);
        TextSizeSpan span = new TextSizeSpan(40);
        TextPaint expected = new TextPaint(paint);
        expected.setTextSize(40);
        assertEquals((int) expected.measureText("ab"), span.getSize(paint, "xaby", 1, 3, null));
        assertEquals(10, paint.getTextSize(), 0);
    }
}

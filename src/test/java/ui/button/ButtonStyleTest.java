/*
 * Checks that the two button styles set the text colour, black for normal and white for highlight,
 * and give the view a background. The highlight background is a gradient shape whose corner radius
 * is 3 dp, converted to pixels with the display density.
 */
package ui.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonStyleTest {

    @Test
    public void normalAndHighlightStylesSetTextColourAndShape() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ButtonStyleKt.applyNormalStyle(view);
        assertEquals(Color.BLACK, view.getCurrentTextColor());
        assertNotNull(view.getBackground());
        ButtonStyleKt.applyHighlightStyle(view);
        assertEquals(Color.WHITE, view.getCurrentTextColor());
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        assertEquals(3 * view.getResources().getDisplayMetrics().density, shape.getCornerRadius(), 0.01f);
    }
}

/*
 * Checks that the round image view caches its clip path. The default radius is 4 dp rounded to
 * pixels. The path is built on the first draw, dropped by setRadius and rebuilt by the next draw.
 */
package com.didi.map.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundImageViewTest {

    @Test
    public void radiusChangeDropsClipPathAndDrawRebuildsIt() {
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // Converts 4 dp to pixels, rounding to the nearest; at density 1 this gives (int) 4.5 = 4.
        assertEquals((int) (4f * density + 0.5f), view.radius, 0f);

        // An exact 40x30 measure and layout give the view the size its clip path is built from.
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 30);
        view.draw(new Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertNotNull(view.clipPath);

        view.setRadius(8f);
        assertEquals(8f, view.radius, 0f);
        assertNull(view.clipPath);

        view.draw(new Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertNotNull(view.clipPath);
    }
}

/*
 * Checks that DoubleClickRelativeLayout tells its listener about a double tap once and about a
 * lone tap not at all. Each tap is a down/up MotionEvent pair sent straight into
 * dispatchTouchEvent. The main looper is then idled, so any work the layout posts with a delay
 * runs before the counter is read.
 */
package com.didi.sdk.business.orderselector.view.widgets;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DoubleClickRelativeLayoutTest {

    /**
     * Both events share downTime and the up event comes 20 ms after the down, so the pair reads as
     * one short tap at (10, 10).
     */
    private static void tap(DoubleClickRelativeLayout layout, long downTime) {
        layout.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_UP, 10f, 10f, 0));
    }

    @Test
    public void doubleTapNotifiesTheListenerOnce() {
        DoubleClickRelativeLayout layout = new DoubleClickRelativeLayout(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda change a counter that the method still reads
        // afterwards.
        int[] count = {0};
        layout.setOnDoubleClickListener(view -> {
            count[0]++;
            return true;
        });
        long t = SystemClock.uptimeMillis();
        tap(layout, t);
        tap(layout, t + 100);
        ShadowLooper.idleMainLooper();
        assertEquals(1, count[0]);

        // 单击不触发
        count[0] = 0;
        // This tap comes 2000 ms after the second one, far from the earlier pair, and idling for
        // 1000 ms lets any delayed work the layout posted run out.
        tap(layout, t + 2000);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, count[0]);
    }
}

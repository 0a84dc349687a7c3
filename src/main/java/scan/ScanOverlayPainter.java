/*
 * Tracks the timing and scan state of a capture-screen overlay and holds a Paint configured for
 * drawing it. start and stop bracket a timed run recorded in startTime. setScanning ties the
 * scanning flag to whether the activity's scan helper is paused.
 */
package scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class ScanOverlayPainter {

    public static final float DEFAULT_RATIO = 0.5f;

    public final Paint paint = new Paint();
    public final float density;
    public final float strokeWidth;

    public final CaptureExtendActivity activity;

    public long startTime;
    public boolean started;
    public boolean scanning;
    public boolean pending;

    public ScanOverlayPainter(CaptureExtendActivity activity) {
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        density = getContext().getResources().getDisplayMetrics().density;
        // Stroke width is one density-independent pixel plus 0.5; density 3.0 gives 3.5 px.
        strokeWidth = density * 1.0f + 0.5f;
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * Ignored unless fromCamera is true. Repeated calls keep the first startTime until stop clears
     * it.
     */
    public void start(boolean fromCamera) {
        if (!fromCamera) {
            return;
        }
        if (!started) {
            started = true;
            startTime = System.currentTimeMillis();
        }
    }

    public final void update(final Canvas canvas, final long now) {
    }

    public void reset() {
    }

    public void draw(final Canvas canvas) {
    }

    public void stop() {
        if (started) {
            started = false;
            startTime = 0;
        }
    }

    public void setScanning(boolean scanning) {
        // Scanning is switched on only when requested while the helper is not paused; any other
        // case also clears pending.
        if (scanning && !activity.getScanHelper().isPaused()) {
            this.scanning = true;
        } else {
            this.scanning = false;
            this.pending = false;
        }
    }

    public final Context getContext() {
        return activity;
    }
}

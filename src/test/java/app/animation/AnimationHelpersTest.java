/*
 * Checks SampledInterpolator's linear lookup between evenly spaced samples and
 * AnimatorStateListener's started flag through start, cancel and end.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationHelpersTest {

    @Test
    public void sampledInterpolatorInterpolatesBetweenSamples() {
        // The empty braces make an anonymous subclass.
        SampledInterpolator interpolator = new SampledInterpolator(new float[]{0f, 0.5f, 1f}) {
        };
        assertEquals(0.75f, interpolator.getInterpolation(0.75f), 1e-6f);
        SampledInterpolator steep = new SampledInterpolator(new float[]{0f, 0.8f, 1f}) {
        };
        // Samples sit at 0, 0.5 and 1; input 0.25 is halfway between the first two, so 0 + (0.8 −
        // 0) × 0.5 = 0.4.
        assertEquals(0.4f, steep.getInterpolation(0.25f), 1e-6f);
        assertEquals(0f, steep.getInterpolation(-1f), 0f);
        // Inputs outside 0..1 clamp to the first and last sample.
        assertEquals(1f, steep.getInterpolation(2f), 0f);
    }

    @Test
    public void stateListenerTracksStartCancelAndEnd() {
        final boolean[] endedWhileStarted = {false};
        AnimatorStateListener listener = new AnimatorStateListener() {
            @Override
            public void onEnded(android.animation.Animator animation) {
                endedWhileStarted[0] = started;
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        listener.onAnimationStart(animator);
        assertTrue(listener.isRunning());
        listener.onAnimationCancel(animator);
        assertFalse(listener.isRunning());
        listener.onAnimationEnd(animator);
        // onEnded still sees started as true after a cancel; the flag is false only once
        // onAnimationEnd has returned.
        assertTrue(endedWhileStarted[0]);
        assertFalse(listener.started);
    }
}

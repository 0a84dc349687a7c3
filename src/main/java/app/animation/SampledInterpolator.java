/*
 * Maps animation progress onto a curve given as evenly spaced samples, blending the two nearest
 * samples linearly; inputs outside 0 to 1 are clamped.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class SampledInterpolator implements Interpolator {

    public final float[] samples;
    public final float stepSize;

    public SampledInterpolator(float[] samples) {
        this.samples = samples;
        stepSize = 1f / (samples.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Linear interpolation between the two neighbouring samples
        int idx = Math.min((int) ((samples.length - 1) * input),
                samples.length - 2);
        float v = samples[idx];
        // With samples {0, 0.5, 1}, input 0.75 gives idx 1 and 0.5 + 0.5 * 0.5 = 0.75.
        return v + ((input - idx * stepSize) / stepSize) * (samples[idx + 1] - v);
    }
}

/*
 * Holds a fixed set of animation settings built once through the constructor and read through
 * public final fields; there are no setters or derived values, so each field is exactly what the
 * caller passed.
 */
package app.animation;

import android.view.animation.Interpolator;

public class AnimationParams {

    public final Interpolator interpolator;
    public final Interpolator secondInterpolator;
    public final float scale;
    /**
     * final fixes only the reference: the array passed in is stored as is, so changes made to it
     * afterwards show through this field.
     */
    public final int[] colors;
    public final float minValue;
    public final float maxValue;
    public final int colorStart;
    public final int colorEnd;
    public final int durationMs;
    public final int repeatCount;

    public AnimationParams(Interpolator interpolator,
                           Interpolator secondInterpolator,
                           float scale,
                           int[] colors,
                           float minValue,
                           float maxValue,
                           int colorStart,
                           int colorEnd,
                           int dms,
                           int repeatCount) {
        this.interpolator = interpolator;
        this.secondInterpolator = secondInterpolator;
        this.scale = scale;
        this.colors = colors;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.durationMs = dms;
        this.repeatCount = repeatCount;
    }
}

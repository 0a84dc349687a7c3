package com.didi.map.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.didi.hawaii.utils.DisplayUtils;

public class RoundImageView extends AppCompatImageView {

    /**
     * Field initializers run after the super constructor, so getContext() is already set here; the
     * default corner is 4dp.
     */
    public float radius = DisplayUtils.dip2px(getContext(), 4.0f);
    @Nullable
    public Path clipPath = null;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(float radius) {
        setRadiusAndInvalidate(radius, true);
    }

    public void setRadiusAndInvalidate(float radius, boolean invalidate) {
        this.radius = radius;
        // Drop the cached clip path so the next draw uses the new radius
        clipPath = null;
        if (invalidate) {
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is built once from the measured size and reused until a radius or size change
        // clears it.
        if (clipPath == null) {
            clipPath = new Path();
            clipPath.addRoundRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), radius, radius, Path.Direction.CW);
        }
        // The clip must come before super.onDraw so the image is drawn only inside the rounded
        // rect.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}

package com.didi.hawaii.utils;

import android.content.Context;

/**
 * Stands in for the map SDK's display helper: dp to px with the context's screen density.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

package com.didiglobal.watermark.utils

import android.content.Context
import android.util.TypedValue

/**
 * Convert Dp to Pixel
 */
fun dpToPx(value: Float, context: Context): Int {
    return dpToPxRounded(value, context)
}

private fun dpToPxRounded(value: Float, context: Context): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value,context.resources.displayMetrics
    )
    // Round to the nearest pixel, half away from zero; a non-zero value never becomes 0.
    val roundedPx = if (px >= 0) {
        (px + 0.5f).toInt()
    } else {
        (px - 0.5f).toInt()
    }

    // At density 1, 0.3 dp gives 0.8, which truncates to 0, so 1 is returned; -0.3 dp returns -1.
    return when {
        roundedPx != 0 -> roundedPx
        value == 0f -> 0
        value > 0 -> 1
        else -> -1
    }
}

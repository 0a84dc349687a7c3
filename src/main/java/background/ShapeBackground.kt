/*
 * Loads a drawable and sets it as the view's background, rounding its corners when asked; if the
 * resource resolves to null the background is left unchanged.
 */
package background

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 给 view 设置形状背景：rounded 为 true 且背景是形状时，圆角取 radiusDp（dp）。
 */
fun setShapeBackground(view: View, @DrawableRes drawableRes: Int, rounded: Boolean, radiusDp: Int) {
    // mutate gives this view its own drawable state, so the corner change does not reach other
    // users of the resource.
    val drawable = ContextCompat.getDrawable(view.context, drawableRes)?.mutate() ?: return
    if (rounded && drawable is GradientDrawable) {
        // Converts dp to px: radiusDp 8 at density 2.75 gives 22 px.
        drawable.cornerRadius = radiusDp * view.resources.displayMetrics.density
    }
    view.background = drawable
}

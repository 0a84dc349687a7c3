/*
 * Two helpers that set a view's background either from a resource or from a drawable built in
 * code, chosen by useRes.
 */
package background

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import shape.ShapeConfig

/**
 * 视图背景：useRes 为 true 时用资源背景，否则按形状配置生成渐变/描边背景。
 */
object ShapeUtil {

    /**
     * JvmStatic lets Java call these as plain static methods, without going through INSTANCE.
     */
    @JvmStatic
    fun setBackground(view: View, @DrawableRes res: Int, useRes: Boolean, config: ShapeConfig) {
        if (useRes) {
            view.setBackgroundResource(res)
        } else {
            // ShapeConfig builds the drawable from the screen density; the resource id is not used
            // on this path.
            view.background = config.toDrawable(view.resources.displayMetrics.density)
        }
    }

    /**
     * 描边背景（宽 strokeWidthDp），文字视图同时设置文字颜色。
     */
    @JvmStatic
    fun setStrokeBackground(view: View, @DrawableRes res: Int, useRes: Boolean, strokeWidthDp: Int,
                            @ColorInt strokeColor: Int, @ColorInt textColor: Int) {
        if (useRes) {
            view.setBackgroundResource(res)
        } else {
            val density = view.resources.displayMetrics.density
            view.background = GradientDrawable().apply {
                // The width in px is truncated: 1 dp at density 2.75 is 2.75, giving 2 px.
                setStroke((strokeWidthDp * density).toInt(), strokeColor)
                // Half the current height gives pill-shaped ends; a view not yet laid out has
                // height 0, so its corners come out square.
                cornerRadius = view.height / 2f
            }
            (view as? TextView)?.setTextColor(textColor)
        }
    }
}

package shape

import android.graphics.drawable.GradientDrawable

/**
 * 形状背景配置：圆角、描边与上下渐变色（dp 值在生成时按密度换算）。
 */
class ShapeConfig private constructor(
    val radius: Int,
    val strokeColor: Int,
    val strokeWidth: Int,
    val startColor: Int,
    val endColor: Int,
    val orientation: GradientDrawable.Orientation
) {

    fun toDrawable(density: Float): GradientDrawable =
        GradientDrawable(orientation, intArrayOf(startColor, endColor)).apply {
            cornerRadius = radius * density
            if (strokeWidth > 0) {
                setStroke((strokeWidth * density).toInt(), strokeColor)
            }
        }

    class Builder {
        private var radius = 0
        private var strokeColor = 0
        private var strokeWidth = 0
        private var startColor = 0
        private var endColor = 0
        private var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun radius(dp: Int) = apply { radius = dp }
        fun strokeColor(color: Int) = apply { strokeColor = color }
        fun strokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun gradientStartColor(color: Int) = apply { startColor = color }
        fun gradientEndColor(color: Int) = apply { endColor = color }
        fun gradientOrientation(value: GradientDrawable.Orientation) = apply { orientation = value }
        fun solidColor(color: Int) = apply { startColor = color; endColor = color }
        fun endColor(color: Int) = gradientEndColor(color)
        fun orientation(value: GradientDrawable.Orientation) = gradientOrientation(value)

        fun build() = ShapeConfig(radius, strokeColor, strokeWidth, startColor, endColor, orientation)
    }
}

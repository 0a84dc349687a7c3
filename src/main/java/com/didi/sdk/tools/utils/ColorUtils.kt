package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import kotlin.math.max
import kotlin.math.min

class ColorUtils {

  /**
   * Return the color with a certain amount of opacity.
   *
   * @receiver The color you wish to adjust the opacity of.
   * @param alpha The amount of alpha, 0-255
   * @return The adjusted color.
   */
  fun Int.withAlpha(@IntRange(from = 0x0, to = 0xFF) alpha: Int) = applyAlpha(this, alpha)

  /**
   * Return the color with a certain amount of opacity.
   *
   * @receiver The color you wish to adjust the opacity of.
   * @param alpha The amount of alpha, as a fraction between 0 and 1
   * @return The adjusted color.
   */
  fun Int.withAlphaFraction(@FloatRange(from = 0.0, to = 1.0) alpha: Float) =
      applyAlphaFraction(this, alpha)

  companion object {

    // Out-of-range alpha values are clamped to 0..255.
    @JvmStatic
    fun applyAlpha(@ColorInt color: Int, @IntRange(from = 0x0, to = 0xFF) alpha: Int): Int {
      // Alpha goes into the top byte and the old alpha is masked off, so the sum never carries:
      // 0xFF336699 with 128 gives 0x80336699.
      return (min(255, max(0, alpha)) shl 24) + (color and 0xffffff)
    }

    @JvmStatic
    fun applyAlphaFraction(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
      // toInt truncates rather than rounds, so 0.5f gives 127 (0x7F), not 128. Fractions outside
      // 0..1 clamp to 0..255.
      return (min(255, max(0, (alpha * 255).toInt())) shl 24) + (color and 0xffffff)
    }
  }

}

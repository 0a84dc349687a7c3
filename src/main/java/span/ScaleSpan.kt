package span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 把所覆盖文字的字号设为给定的像素值
 */
class ScaleSpan(private val fontSizeInPx: Float) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSize = fontSizeInPx
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.textSize = fontSizeInPx
    }
}

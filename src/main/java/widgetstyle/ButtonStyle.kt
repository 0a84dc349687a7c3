/*
 * Styles a TextView as a button in one call: background resource, bold or regular default
 * typeface, line limit and centered text.
 */
package widgetstyle

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * 按钮样式：背景、是否粗体、最多行数，文字居中。
 */
fun TextView.applyButtonStyle(@DrawableRes backgroundRes: Int, bold: Boolean, maxLines: Int) {
    setBackgroundResource(backgroundRes)
    typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    this.maxLines = maxLines
    gravity = Gravity.CENTER
}

/*
 * Horizontal progress bar for page loading with a range of 0 to 100; reset empties it.
 */
package indicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 页面加载进度条（0~100）。
 */
class WebIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun reset() {
        progress = 0
    }
}

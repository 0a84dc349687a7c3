/*
 * Builds the body text and sub text vertically in code. setData applies the line rule and fills
 * both views.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 消息卡片正文：正文与副文本（为空时隐藏）。textLineAutoAdjust 为 1 时正文不限行数，否则最多两行。
 */
class HomeMsgCardContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val textView = TextView(context).apply { ellipsize = TextUtils.TruncateAt.END }
    val subTextView = TextView(context)

    /**
     * Read only inside setData, so set it before calling setData.
     */
    var textLineAutoAdjust: Int = 0

    init {
        orientation = VERTICAL
        addView(textView)
        addView(subTextView)
    }

    fun setData(text: String?, subText: String?) {
        // Any value other than 1, including the default 0, caps the body at two lines, ending in
        // an ellipsis.
        textView.maxLines = if (textLineAutoAdjust == 1) Int.MAX_VALUE else 2
        textView.text = text
        subTextView.text = subText
        subTextView.visibility = if (TextUtils.isEmpty(subText)) View.GONE else View.VISIBLE
    }
}

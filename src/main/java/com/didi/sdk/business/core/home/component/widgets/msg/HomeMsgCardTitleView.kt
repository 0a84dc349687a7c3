/*
 * Lays out a single-line title and subtitle side by side, both ellipsized at the end. setData
 * fills them and setMaxEms caps their widths.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 消息卡片标题行：标题与副标题（副标题为空时隐藏），各自限制最大字数（ems）。
 */
class HomeMsgCardTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val titleView = TextView(context).apply { setSingleLine(); ellipsize = TextUtils.TruncateAt.END }
    val subTitleView = TextView(context).apply { setSingleLine(); ellipsize = TextUtils.TruncateAt.END }

    init {
        orientation = HORIZONTAL
        addView(titleView)
        addView(subTitleView)
    }

    fun setData(title: String?, subTitle: String?) {
        titleView.text = title
        subTitleView.text = subTitle
        // A null or empty subtitle is GONE, so it takes no space in the row.
        subTitleView.visibility = if (TextUtils.isEmpty(subTitle)) View.GONE else View.VISIBLE
    }

    /**
     * 第一个值给标题，第二个（若有）给副标题；其余忽略。
     */
    fun setMaxEms(vararg ems: Int) {
        // With no arguments neither view changes. setMaxEms(8) caps only the title.
        ems.getOrNull(0)?.let { titleView.maxEms = it }
        ems.getOrNull(1)?.let { subTitleView.maxEms = it }
    }
}

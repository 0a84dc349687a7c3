/*
 * Sets a view's top margin and reassigns layoutParams so the view lays itself out again.
 */
package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

/**
 * 设置上边距（px）；没有外边距参数的视图不变。
 */
fun View.setTopMargin(px: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = px
    layoutParams = params
}

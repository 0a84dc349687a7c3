/*
 * Top-level view helpers: colors and dimensions are read through the shared application Context,
 * and text is set on a TextView that may be null.
 */
package com.didi.sdk.foundation.tools

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.getDimensionPx

/**
 * 控件为空时不设置文字
 */
fun setTextSafely(textView: TextView?, text: CharSequence?) {
    textView?.text = text
}

/**
 * 颜色资源对应的颜色值
 */
fun getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

/**
 * 尺寸资源对应的像素值
 */
fun @receiver:DimenRes Int.dimenToPx(): Int = getDimensionPx()

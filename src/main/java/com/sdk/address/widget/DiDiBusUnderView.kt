/*
 * A plain view whose only behaviour is filling its background with a color parsed from a string
 * such as "#RRGGBB".
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * 公交线路名下方的色条
 */
class DiDiBusUnderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** 颜色如 "#RRGGBB"，无法解析时抛出 IllegalArgumentException */
    fun setUnderColor(color: String?) {
        setBackgroundColor(Color.parseColor(color))
    }
}

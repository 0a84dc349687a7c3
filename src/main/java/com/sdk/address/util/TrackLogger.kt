package com.sdk.address.util

import android.content.Context

/**
 * 地址模块控件的日志与尺寸换算
 */
object TrackLogger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        LogUtil.log(tag, msg)
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}

/*
 * Reads screen width, height and status bar height in pixels from the system Resources.
 */
package com.didi.sdk.tools.utils

import android.content.res.Resources

/**
 * 屏幕尺寸（像素）
 */
object ScreenMetrics {

    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        // Looks the dimen up by name in the android package. An id of 0 means it was not found,
        // and the height is then 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

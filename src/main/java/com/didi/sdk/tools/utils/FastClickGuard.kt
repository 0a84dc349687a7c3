/*
 * Debounces clicks with one shared timestamp, guarded by synchronization.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * 防重复点击：距上次点击不足 500ms 视为快速点击
 */
object FastClickGuard {

    private const val MIN_INTERVAL_MS = 500L

    @Volatile
    private var lastClickTime = 0L

    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The first call is never fast. Calls at 1000 and 1300 ms differ by 300, so the second is
        // fast; the timestamp is updated either way.
        val fast = lastClickTime != 0L && now - lastClickTime in 0 until MIN_INTERVAL_MS
        lastClickTime = now
        return fast
    }
}

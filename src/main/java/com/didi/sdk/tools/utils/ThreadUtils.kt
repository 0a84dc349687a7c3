package com.didi.sdk.tools.utils

import android.os.Looper

/**
 * 线程工具
 */
object ThreadUtils {

    /**
     * 在主线程执行：已在主线程时直接执行，否则投递到主线程
     */
    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Schedulers.SchedulerProvider.mainHandler().post { action() }
        }
    }
}

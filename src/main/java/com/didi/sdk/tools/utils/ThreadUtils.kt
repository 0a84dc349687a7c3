/*
 * Runs work on the main thread through the shared main Handler from Schedulers.
 */
package com.didi.sdk.tools.utils

import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * 线程工具
 */
object ThreadUtils {

    /**
     * 在主线程执行：已在主线程时直接执行，否则投递到主线程
     */
    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs synchronously before this returns. From any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Schedulers.SchedulerProvider.mainHandler().post { action() }
        }
    }

    /**
     * 主线程上的延时执行器
     */
    @JvmStatic
    val mainExecutor = MainExecutor()

    class MainExecutor {
        fun schedule(command: Runnable, delay: Long, unit: TimeUnit) {
            // The delay is converted to milliseconds, e.g. 2 SECONDS posts with 2000.
            Schedulers.SchedulerProvider.mainHandler().postDelayed(command, unit.toMillis(delay))
        }
    }
}

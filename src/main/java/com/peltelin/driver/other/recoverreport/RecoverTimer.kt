/*
 * Runs a fixed-rate task that writes the current time in seconds into RecoverStorage. The shared
 * flag means only the first call schedules the task, because nothing resets the flag.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

object RecoverTimer {
    private val initFlag: AtomicBoolean = AtomicBoolean(false)

    fun startTimer() {
        if (initFlag.get()) {
            ApiLogger.getInstance().d("RecoverReportManager -> ", "already init")
            return
        }

        initFlag.set(true)
        ApiLogger.getInstance().d("RecoverReportManager -> ", "startTimer")

        // The period is never below 15 seconds: a configured 5 gives 15, and 30 stays 30.
        val safeTime = Math.max(15, RecoverConfig.getIntervalSeconds())

        // The initial delay of 0 writes a timestamp at once, and later writes follow every
        // safeTime seconds.
        Schedulers.scheduleAtFixedRate(timerRunnable, 0, safeTime * 1000L)
    }

    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis() / 1000
            RecoverStorage.setLastKillTimestamp(currentTime)
            ApiLogger.getInstance().d("RecoverReportManager -> ", "更新本地时间戳（轮询）：lastTime = $currentTime")
        }
    }
}

/*
 * Periodically reports memory figures and the current page's class name as a tracking event while
 * a remote config toggle allows it. startTimer cancels any running timer, then, if the toggle
 * allows and the interval is positive, builds a countdown whose onFinish reports and restarts the
 * same timer, so reports repeat every interval until stopTimer is called. The interval is read
 * once on first use and kept for the process.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.AppHolder as ActivityLifecycleManager
import com.didi.sdk.business.api.ConfigManager
import com.didi.sdk.business.api.ExceptionReporter
import com.didi.sdk.tools.utils.CountDownTimer

object MemoryDetectManager {

    private var mTimer: CountDownTimer? = null

    // apollo内存检测配置
    private val mApolloToggle by lazy {
        ConfigManager.getInstance().get("hhdriver_memory_detect_toggle")
    }

    // 内存检测间隔（秒）
    private val mIntervalTime: Int by lazy {
        mApolloToggle.getParam("polling_interval_time", 60)
    }

    @JvmStatic
    fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    @JvmStatic
    fun startTimer() {
        // Cancelling first means repeated startTimer calls never leave two timers reporting.
        stopTimer()
        if (!mApolloToggle.allow() || (mIntervalTime <= 0)) {
            return
        }
        // 每次计时结束后上报内存状态并重新开始计时
        mTimer = object : CountDownTimer(mIntervalTime * 1000L, 1000L) {
            override fun onFinish() {
                reportMemoryState()
                // Restarting here makes the countdown periodic.
                start()
            }

            override fun onTick(millisUntilFinished: Long) {
                // ignore
            }
        }
        mTimer?.start()
    }

    private fun reportMemoryState() {
        val data = hashMapOf<String, Any?>()
        data["consume_mem"] = MemoryUtil.getConsumedMemory() / 1024.0
        data["avail_mem"] = MemoryUtil.getAvailableMemory() / (1024.0 * 1024.0)
        data["total_mem"] = MemoryUtil.getTotalMemory() / (1024.0 * 1024.0)
        // Null when no activity is current.
        data["current_page_name"] = ActivityLifecycleManager.getInstance().getCurrentActivity()?.javaClass?.canonicalName
        ExceptionReporter.getInstance().trackEvent("tech_hh_app_memory_state_bt", data)
    }
}

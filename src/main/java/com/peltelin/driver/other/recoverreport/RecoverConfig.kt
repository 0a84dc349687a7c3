package com.peltelin.driver.other.recoverreport

import com.didichuxing.apollo.sdk.Apollo

/**
 * 服务中订单恢复上报的 Apollo 配置：开关与轮询间隔（秒）。
 */
object RecoverConfig {
    private const val TOGGLE_NAME = "hhdriver_serving_recover_report"
    private const val KEY_INTERVAL = "interval_seconds"
    private const val DEFAULT_INTERVAL = 15

    @JvmStatic
    fun isEnabled(): Boolean {
        return Apollo.fiftytwoyqtcegbai(TOGGLE_NAME).fiftytworlvfgrgx()
    }

    @JvmStatic
    fun getIntervalSeconds(): Int {
        val toggle = Apollo.fiftytwoyqtcegbai(TOGGLE_NAME)
        if (!toggle.fiftytworlvfgrgx()) {
            return DEFAULT_INTERVAL
        }
        return toggle.fiftytwogalov().fiftytwojmdzepif(KEY_INTERVAL, DEFAULT_INTERVAL)
    }
}

/*
 * Keeps the first- and second-level sources of the opened page in shared static state, and sends
 * the commute push switch event through the Omega tracker.
 */
package com.sdk.address.util

import com.didichuxing.omega.sdk.Omega

/**
 * 地址模块埋点：first、second 为打开页面的一级、二级来源
 */
object TrackerUtil {
    private var firstSource = ""
    private var secondSource = ""

    @JvmStatic
    fun setSource(first: String?, second: String?) {
        // Null sources are stored as empty strings, so getFirst and getSecond never return null.
        firstSource = first ?: ""
        secondSource = second ?: ""
    }

    @JvmStatic
    fun getFirst(): String = firstSource

    @JvmStatic
    fun getSecond(): String = secondSource

    /** 行程提醒开关保存成功，value 为 1 开、0 关 */
    @JvmStatic
    fun trackCommutePushSwitch(first: String, second: String, value: Int) {
        Omega.trackEvent("map_poi_commute_push_switch_ck", mapOf("first" to first, "second" to second, "switch" to value))
    }
}

/*
 * Sends numeric events to Omega and remembers each key's most recent value in a concurrent map.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.omega.sdk.Omega
import java.util.concurrent.ConcurrentHashMap

/**
 * 数值埋点：记下每个 key 最近一次的值并上报
 */
object Tracker {

    private val values = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun trackValue(key: String, value: Long) {
        values[key] = value
        Omega.trackEvent(key, mapOf("value" to value))
    }

    /**
     * Null for a key that was never tracked.
     */
    @JvmStatic
    fun lastValue(key: String): Long? = values[key]
}

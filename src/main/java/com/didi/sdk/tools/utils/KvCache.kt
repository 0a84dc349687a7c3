/*
 * A process-wide key-value map, reached through its single instance.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * 进程内键值缓存
 */
class KvCache private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    /**
     * ConcurrentHashMap rejects null values, so storing null removes the key instead.
     */
    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    companion object {
        @JvmStatic
        val instance = KvCache()
    }
}

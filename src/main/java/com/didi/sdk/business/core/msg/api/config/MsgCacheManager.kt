/*
 * One shared instance maps each tab type to its last PagerInfo; ConcurrentHashMap lets threads
 * save and read without extra locking.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 各 tab 最近一次（非加载更多）请求结果的缓存。
 */
class MsgCacheManager private constructor() {
    private val cache = ConcurrentHashMap<Int, PagerInfo>()

    /**
     * Null removes the entry, since ConcurrentHashMap rejects null values; getCache then returns
     * null for that tab.
     */
    fun saveCache(tabType: Int, info: PagerInfo?) {
        if (info == null) {
            cache.remove(tabType)
        } else {
            cache[tabType] = info
        }
    }

    fun getCache(tabType: Int): PagerInfo? = cache[tabType]

    companion object {
        private val INSTANCE = MsgCacheManager()

        @JvmStatic
        fun getInstance(): MsgCacheManager = INSTANCE
    }
}

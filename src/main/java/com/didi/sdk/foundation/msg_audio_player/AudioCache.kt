package com.didi.sdk.foundation.msg_audio_player

import java.util.concurrent.ConcurrentHashMap

/**
 * 语音数据缓存：按 url 保存数据，并记录下载中（1）/已取消（2）的状态
 */
class AudioCache private constructor() {

    private val memory = ConcurrentHashMap<String, ByteArray>()
    private val states = ConcurrentHashMap<String, Int>()

    fun isLoading(url: String?): Boolean = url != null && states[url] == STATE_LOADING

    fun isCancelled(url: String?): Boolean = url != null && states[url] == STATE_CANCELLED

    fun isCached(url: String?): Boolean = url != null && memory.containsKey(url)

    fun getData(url: String?): ByteArray? = url?.let { memory[it] }

    fun setState(url: String?, state: Int) {
        if (url != null) states[url] = state
    }

    fun removeState(url: String?) {
        if (url != null) states.remove(url)
    }

    /** isMemoryCache 为 false 时不缓存 */
    fun putData(url: String?, data: ByteArray?, isMemoryCache: Boolean) {
        if (url != null && data != null && isMemoryCache) memory[url] = data
    }

    companion object {
        const val STATE_LOADING = 1
        const val STATE_CANCELLED = 2
        private val INSTANCE by lazy { AudioCache() }

        @JvmStatic
        fun getInstance(): AudioCache = INSTANCE
    }
}

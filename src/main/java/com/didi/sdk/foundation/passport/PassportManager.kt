package com.didi.sdk.foundation.passport

/**
 * 司机账号信息：登录后的 uid 与当前运营中的派单 id（未登录时 uid 为 null）
 */
class PassportManager private constructor() {

    @Volatile
    var uid: String? = null

    @Volatile
    var dispatchId: String = ""
        private set

    fun setDispatchId(id: String) {
        dispatchId = id
    }

    companion object {
        private val INSTANCE = PassportManager()

        @JvmStatic
        fun getInstance(): PassportManager = INSTANCE
    }
}

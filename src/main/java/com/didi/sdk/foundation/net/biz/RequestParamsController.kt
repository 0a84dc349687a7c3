package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetSpiDepsApi

/**
 * 请求公共参数：refreshConfig 时按当前环境重新生成
 */
class RequestParamsController {

    @Volatile
    var commonParams: Map<String, String> = emptyMap()
        private set

    fun refreshConfig() {
        val params = LinkedHashMap<String, String>()
        NetSpiDepsApi.getUserId()?.let { params["uid"] = it }
        params["debug"] = if (NetSpiDepsApi.isDebuggable()) "1" else "0"
        commonParams = params
    }
}

package com.didi.sdk.foundation.net.core

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 按一种请求方式构造请求并发出；有 callback 时异步回调，没有时同步执行
 */
interface NetNewRequestHandler {
    fun createRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request
}

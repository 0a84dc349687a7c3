package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * GET 请求：参数按 url 编码追加到查询串
 */
open class GetRequestHandler : NetNewRequestHandler {

    override fun createRequest(
        client: OkHttpClient,
        url: String,
        headers: Map<String, Any?>?,
        params: Map<String, Any?>?,
        callback: Callback?
    ): Request {
        val urlBuilder = HttpUrl.get(url).newBuilder()
        params?.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value?.toString() ?: "") }
        val builder = Request.Builder().url(urlBuilder.build()).get()
        headers?.forEach { (key, value) -> builder.addHeader(key, "" + value) }
        val request = builder.build()
        if (callback != null) {
            client.newCall(request).enqueue(callback)
        } else {
            Schedulers.submit { client.newCall(request).execute().close() }
        }
        return request
    }
}

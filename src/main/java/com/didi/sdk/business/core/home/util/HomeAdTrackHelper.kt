/*
 * Sends one fire-and-forget GET per click-tracking link, asynchronously on a single shared OkHttp
 * client. No result or error ever reaches the caller.
 */
package com.didi.sdk.business.core.home.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 广告点击监测：逐个请求点击监测链接，结果不影响页面
 */
object HomeAdTrackHelper {
    private val client = OkHttpClient()

    @JvmStatic
    fun reportClickTracks(urls: List<String>?) {
        // A null list sends nothing. The check is case-sensitive, so "https" links pass and "HTTP"
        // links are skipped.
        urls?.filter { it.startsWith("http") }?.forEach { url ->
            client.newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) {
                    // Closing the response returns its connection to the client's pool.
                    response.close()
                }
            })
        }
    }
}

/*
 * Redirects each request passing through this OkHttp interceptor to the URL in WatermarkManager's
 * config, which is read again for every request.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import app.watermark.manager.WatermarkManager

class WatermarkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val config = WatermarkManager.config
        // 这里固定使用配置的URL来请求水印
        val url = config?.url
        // With no config or no URL, the original request passes through untouched.
        if (url == null) {
            return chain.proceed(chain.request())
        }
        // newBuilder keeps the original method, headers and body and swaps only the URL.
        val request = chain.request().newBuilder().url(url).build()
        Logger.info(TAG, "intercept: newRequestUrl: $url currentThread: ${Thread.currentThread()}")
        return chain.proceed(request)
    }

    companion object {
        private const val TAG = "WatermarkInterceptor"
    }
}

/*
 * Lets the business side steer the web container: handle a URL itself, rewrite it, add request
 * headers, supply a cache key and receive performance data per URL.
 */
package app.fusion.setting

import android.content.Context
import org.json.JSONObject

/**
 * 业务方的容器设置：URL 拦截与改写、请求头、缓存 key、性能上报。
 */
interface FusionBusinessSetting {
    fun shouldOverrideUrlLoading(context: Context, url: String): Boolean
    fun rewriteUrl(url: String): String?
    fun getHeaders(): Map<String, String>?
    fun getCacheKey(): String?
    fun reportPerformance(url: String, performance: JSONObject)
}

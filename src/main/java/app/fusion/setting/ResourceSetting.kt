/*
 * Business-side resource interception for a HybridWebView: an interceptor, an on/off switch, MIME
 * types to exclude or cache additionally, and a per-view, per-URL check.
 */
package app.fusion.setting

import app.resourcecache.Interceptor
import webview.HybridWebView

/**
 * 业务方的资源拦截设置，未实现的项由引擎决定。
 */
interface ResourceSetting {
    fun getResourceInterceptor(): Interceptor?
    fun isResourceInterceptOpen(): Boolean
    fun getExcludeMimeTypes(): Collection<String>?
    fun getExtraCacheMimeTypes(): Collection<String>?
    fun canIntercept(view: HybridWebView?, url: String?): Boolean
}

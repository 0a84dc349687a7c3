/*
 * Checks that ResourceCacheInterceptor answers from the offline bundle only when three things
 * hold: the request is a GET, the setting accepts its URL and the bundle has the resource. It also
 * checks that each URL is recorded once in FusionRuntimeInfo, either as cached or as network. The
 * setting and the bundle are local stubs: the setting admits only URLs under the test host prefix
 * and the bundle answers only the /app.js path.
 */
package app.resourcecache

import android.net.Uri
import app.fusion.setting.FusionSettingSupervisor
import app.fusion.setting.ResourceSetting
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import hybrid.request.RequestPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webview.HybridWebView

@RunWith(RobolectricTestRunner::class)
class ResourceCacheInterceptorTest {

    /** The offline bundle's response (its content does not matter here). */
    private val offline = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(WebResourceResponse2::class.java)
    ) { _, _, _ -> null } as WebResourceResponse2

    /** The offline bundle: answers only app.js. */
    private val offlineInterceptor = object : Interceptor {
        // The chain-based path never answers, so the offline response asserted below can only come
        // through interceptLegacy.
        override fun intercept(chain: Interceptor.Chain) = null

        @Deprecated("legacy")
        override fun interceptLegacy(view: HybridWebView?, resourceRequest: WebResourceRequest?): WebResourceResponse2? =
            if (resourceRequest?.getUrl()?.path == "/app.js") offline else null
    }

    private val setting = object : ResourceSetting {
        override fun getResourceInterceptor(): Interceptor = offlineInterceptor
        override fun isResourceInterceptOpen() = true
        override fun getExcludeMimeTypes(): Collection<String>? = null
        override fun getExtraCacheMimeTypes(): Collection<String>? = null
        // Only URLs that start with the test prefix may be intercepted; a null URL gives false
        // rather than null.
        override fun canIntercept(view: HybridWebView?, url: String?) = url?.startsWith("https://h5.test/") == true
    }

    /**
     * Builds a request that reports only a URL and a method, with empty headers and every other
     * field null or false.
     */
    private fun request(url: String, method: String = "GET") = object : WebResourceRequest {
        override fun getRequestHeaders(): Map<String, String>? = null
        override fun getBody(): String? = null
        override fun hasGesture() = false
        override fun getPayload(): RequestPayload? = null
        override fun getHeaders(): Map<String, String>? = emptyMap()
        override fun isForMainFrame() = false
        override fun getMethod() = method
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isRedirect() = false
        override fun getTag(): Any? = null
    }

    @Test
    fun acceptedGetIsAnsweredOfflineAndEachMissCountedOnce() {
        val info = FusionRuntimeInfo()
        val interceptor = ResourceCacheInterceptor(FusionSettingSupervisor(setting, null, null, null), info)

        assertSame(offline, interceptor.shouldInterceptRequest(null, request("https://h5.test/app.js")))
        assertEquals(listOf("https://h5.test/app.js"), info.cachedUrls)

        assertNull(interceptor.shouldInterceptRequest(null, request("https://h5.test/other.js")))
        // A lowercase post counts as non-GET here: it gets no offline answer even though the path
        // matches, and it lands in the network list.
        assertNull(interceptor.shouldInterceptRequest(null, request("https://h5.test/app.js", "post")))
        // Rejected by canIntercept, yet still recorded as a network URL.
        assertNull(interceptor.shouldInterceptRequest(null, request("https://elsewhere.test/app.js")))
        // Misses are listed in call order, one entry per request, and the single cached hit stays
        // in its own list.
        assertEquals(
            listOf("https://h5.test/other.js", "https://h5.test/app.js", "https://elsewhere.test/app.js"),
            info.networkUrls
        )
        assertEquals(1, info.cachedUrls.size)
    }
}

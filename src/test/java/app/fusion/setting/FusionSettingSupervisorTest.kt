/*
 * Checks how FusionSettingSupervisor combines its optional resource and business settings with
 * built-in defaults. The cases cover which MIME types are cacheable, who rewrites URLs and
 * supplies headers and the cache key, whether interception is allowed, and which URLs are hooked
 * according to a remote toggle. The supervisor takes four nullable arguments, and passing null for
 * all four gives its default behaviour.
 */
package app.fusion.setting

import android.content.Context
import app.resourcecache.Interceptor
import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import webview.HybridWebView

@RunWith(RobolectricTestRunner::class)
class FusionSettingSupervisorTest {

    private fun resources(extra: List<String>?, excluded: List<String>?) = object : ResourceSetting {
        override fun getResourceInterceptor(): Interceptor? = null
        override fun isResourceInterceptOpen() = true
        override fun getExcludeMimeTypes(): Collection<String>? = excluded
        override fun getExtraCacheMimeTypes(): Collection<String>? = extra
        override fun canIntercept(view: HybridWebView?, url: String?) = url?.startsWith("https://") == true
    }

    /**
     * A business setting that appends ?from=app to any URL and returns a fixed token header and
     * cache key, which makes its influence visible in the results.
     */
    private val business = object : FusionBusinessSetting {
        override fun shouldOverrideUrlLoading(context: Context, url: String) = false
        override fun rewriteUrl(url: String): String? = "$url?from=app"
        override fun getHeaders(): Map<String, String>? = mapOf("token" to "t")
        override fun getCacheKey(): String? = "b"
        override fun reportPerformance(url: String, performance: JSONObject) {}
    }

    @Test
    fun defaultMimeTypesAreCacheable() {
        val supervisor = FusionSettingSupervisor(null, null, null, null)
        assertTrue(supervisor.isCacheMimeType("image/png"))
        assertFalse(supervisor.isCacheMimeType("text/html"))
    }

    @Test
    fun extraAndExcludedTypesStayWithTheirInstance() {
        val withHtml = FusionSettingSupervisor(resources(listOf("text/html"), listOf("image/gif")), null, null, null)
        assertTrue(withHtml.isCacheMimeType("text/html"))
        assertFalse(withHtml.isCacheMimeType("image/gif"))

        // A supervisor built afterwards with no settings still treats text/html as not cacheable
        // and image/gif as cacheable. This shows the first instance's extra and excluded lists are
        // not shared with it.
        val plain = FusionSettingSupervisor(null, null, null, null)
        assertFalse(plain.isCacheMimeType("text/html"))
        assertTrue(plain.isCacheMimeType("image/gif"))
    }

    @Test
    fun businessSettingsDecideOverEngine() {
        val supervisor = FusionSettingSupervisor(resources(null, null), business, null, null)
        assertEquals("https://a/b?from=app", supervisor.rewriteUrl("https://a/b"))
        assertEquals(mapOf("token" to "t"), supervisor.getHeaders())
        assertEquals(" b", supervisor.getCacheKey())
        assertTrue(supervisor.canIntercept(null, "https://a/b.js"))
        assertFalse(supervisor.canIntercept(null, "http://a/b.js"))
        assertTrue(supervisor.isResourceInterceptOpen())
        assertFalse(FusionSettingSupervisor(null, null, null, null).isResourceInterceptOpen())
    }

    @Test
    fun hookUrlsComeFromRemoteConfig() {
        Apollo.setToggle("fusion_url_protocol_hook", true, JSONObject().put("whitelist_android", "app://pay,app://nav"))
        val supervisor = FusionSettingSupervisor(null, null, null, null)
        assertTrue(supervisor.hasHookUrl("app://nav/home"))
        assertFalse(supervisor.hasHookUrl("https://a"))
        assertFalse(supervisor.hasHookUrl(null))
        // Once the toggle is off, a newly built supervisor reports no hook for the same URL.
        Apollo.setToggle("fusion_url_protocol_hook", false, null)
        assertFalse(FusionSettingSupervisor(null, null, null, null).hasHookUrl("app://nav/home"))
    }
}

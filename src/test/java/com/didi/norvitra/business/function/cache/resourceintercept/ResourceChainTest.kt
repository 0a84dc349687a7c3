/*
 * Checks the resource interceptor chain. proceed hands the request to the interceptor at the
 * current index. That interceptor can answer, or call proceed with a possibly new request to reach
 * the next one. An empty list, or a list that runs out without an answer, gives null. The second
 * test checks that a page reported as loaded from JS is remembered by URL for preloading.
 */
package com.didi.norvitra.business.function.cache.resourceintercept

import com.didi.norvitra.business.preload.PreLoadRateModule
import com.didi.norvitra.business.preload.PreloadTask2
import interceptor.ResourceInterceptor
import monitor.HybridStoreMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.InterceptedResponse
import resource.ResourceRequest

@RunWith(RobolectricTestRunner::class)
class ResourceChainTest {

    @Test
    fun chainRunsInterceptorsInOrderUntilOneAnswers() {
        val seen = mutableListOf<String>()
        val response = InterceptedResponse("text/html", "utf-8", null)
        val passOn = object : ResourceInterceptor {
            override fun intercept2(chain: ResourceInterceptor.Chain): InterceptedResponse? {
                seen.add("A " + chain.request().url)
                return chain.proceed(ResourceRequest("https://b"))
            }
        }
        val answer = object : ResourceInterceptor {
            override fun intercept2(chain: ResourceInterceptor.Chain): InterceptedResponse? {
                seen.add("B " + chain.request().url)
                return response
            }
        }
        val request = ResourceRequest("https://a")
        assertSame(response, RealResourceChain(listOf(passOn, answer), 0, request).proceed(request))
        assertEquals(listOf("A https://a", "B https://b"), seen)
        // The timing monitor keeps an entry for the request the chain started with.
        assertTrue(HybridStoreMonitor.getInterceptorTimes().any { it.url == "https://a" })

        assertNull(RealResourceChain(emptyList(), 0, request).proceed(request))
        // 所有拦截器都不处理时返回 null
        assertNull(RealResourceChain(listOf(passOn), 0, request).proceed(request))
    }

    @Test
    fun pageLoadedFromJsStartsLinkedPreload() {
        val module = PreLoadRateModule()
        module.onLoad("r", null)
        module.onLoad("r", "https://x")
        assertTrue(PreloadTask2.isPageLoaded("https://x"))
        assertFalse(PreloadTask2.isPageLoaded("https://y"))
    }
}

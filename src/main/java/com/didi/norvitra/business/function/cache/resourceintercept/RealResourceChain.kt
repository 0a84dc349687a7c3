/*
 * Runs resource interceptors in list order. Each proceed call builds a chain at index + 1 and
 * gives it to the interceptor at index, which decides whether to continue. Every step is logged
 * and timed.
 */
package com.didi.norvitra.business.function.cache.resourceintercept

import interceptor.ResourceInterceptor
import logging.HybridLog
import monitor.HybridStoreMonitor
import resource.InterceptedResponse
import resource.ResourceRequest

class RealResourceChain constructor(private val interceptors: List<ResourceInterceptor>, private val index: Int,
                                          private val request: ResourceRequest) : ResourceInterceptor.Chain {

    private val TAG = "RealResourceChain"
    override fun proceed(request: ResourceRequest): InterceptedResponse? {
        // Past the last interceptor the chain ends with null. With two interceptors, the chain at
        // index 2 returns null.
        if (index >= interceptors.size) {
            return null
        }

        val startTime = System.currentTimeMillis()
        // The next chain gets the request passed in here, not this.request, so an interceptor can
        // hand a changed request on.
        val chain = RealResourceChain(this.interceptors, index + 1, request)

        //拦截起点
        val interceptor = interceptors[index]

        HybridLog.logWithTag(TAG, "Chain--- ${interceptor.javaClass.name} proceed start ...")

        val response = interceptor.intercept2(chain)

        // Time is recorded only for a non-null url, and runCatching keeps a monitor failure from
        // losing the response.
        request.url?.runCatching {
            val loadTime = System.currentTimeMillis() - startTime
            // 统计代理每个拦截器耗时监控
            HybridStoreMonitor.recordInterceptorTime(
                this.toString(),
                interceptor.javaClass.name,
                loadTime
            )
        }

        HybridLog.logWithTag(TAG, "Chain--- ${interceptor.javaClass.name} proceed end ,response is null ${response == null} ...")

        return response
    }

    override fun request(): ResourceRequest {
        return this.request
    }
}

package monitor

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 离线包性能监控：记录每个拦截器处理资源的耗时
 */
object HybridStoreMonitor {

    class InterceptorTime(val url: String, val interceptor: String, val costMillis: Long)

    private val interceptorTimes = CopyOnWriteArrayList<InterceptorTime>()

    @JvmStatic
    fun recordInterceptorTime(url: String, interceptor: String, costMillis: Long) {
        interceptorTimes.add(InterceptorTime(url, interceptor, costMillis))
    }

    /**
     * 已记录的耗时，供上报时读取
     */
    @JvmStatic
    fun getInterceptorTimes(): List<InterceptorTime> = interceptorTimes.toList()
}

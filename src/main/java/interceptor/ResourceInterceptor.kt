/*
 * Chain contract: an interceptor reads the request from the chain and either answers it or
 * proceeds to the next.
 */
package interceptor

import resource.InterceptedResponse
import resource.ResourceRequest

/**
 * 离线资源拦截器：按链依次处理 H5 资源请求，返回 null 表示交给下一个
 */
interface ResourceInterceptor {

    fun intercept2(chain: Chain): InterceptedResponse?

    interface Chain {
        fun proceed(request: ResourceRequest): InterceptedResponse?

        fun request(): ResourceRequest
    }
}

/*
 * Declares hooks that may replace a response, one for `HttpRpcResponse` and one for an OkHttp
 * call's `Response`.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

interface INetResponseInterceptor {
    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?
    fun intercept(call: Call, response: Response?): Response?
}

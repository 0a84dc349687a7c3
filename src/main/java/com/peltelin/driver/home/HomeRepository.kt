/*
 * Runs one round of home requests for each RequestHandler: request builds the handler and runs
 * PerformRequestLambda on it, and cancel runs CancelRequestsLambda. The handler holds the round's
 * flags, a pending count, cancel and finish markers, and one shared result. Each sent request's
 * callback stores its response by path and calls onDone. When the count reaches zero or below,
 * finishRequests hands the result to the listener once, unless the round was cancelled.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.JsonElement
import com.peltelin.driver.home.model.HomeResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 首页数据：按标志位并行请求定位信息（2/4）、头部信息（32）、热力图（512），
 * 8 表示等待定位后再请求，64 表示不等待结果立即结束。全部返回后把结果交给监听者；取消时监听者收到 null。
 */
object HomeRepository {

    /**
     * Keyed by request path, such as "dGetHotMapInfo". A concurrent map lets callbacks write and
     * the listener read without an extra lock; failed requests leave no key.
     */
    class HomeResult {
        val responses: MutableMap<String, HomeResponse<JsonElement>?> = ConcurrentHashMap()
    }

    /**
     * 发起一轮首页请求
     */
    fun request(requestCode: Int, flags: Int, listener: (HomeResult?) -> Unit): RequestHandler {
        val handler = RequestHandler(requestCode, flags, listener)
        // The handler is returned after the lambda has run, so the caller keeps it to pass to
        // cancel later.
        PerformRequestLambda(handler)()
        return handler
    }

    /**
     * 取消一轮请求；重复取消只通知一次
     */
    fun cancel(handler: RequestHandler) {
        CancelRequestsLambda(handler)()
    }

    class RequestHandler(
        private val requestCode: Int,
        flags: Int,
        private val listener: (HomeResult?) -> Unit
    ) {
        private val flags = AtomicInteger(flags)
        private val cancelled = AtomicBoolean(false)
        private val pendingCount = AtomicInteger(0)
        private val finished = AtomicBoolean(false)
        private val result = HomeResult()

        private var headerInfoRequest: Any? = null
        private var hotMapRequest: Any? = null
        private var locInfoRequest: Any? = null
        private var rewardRequest: Any? = null

        fun requestCode() = requestCode
        fun cancelled() = cancelled
        fun pendingCount() = pendingCount
        /**
         * Kotlin's infix and binds tighter than !=, so this tests whether any bit of flag is set.
         * For example, flags 34 with flag 2 gives 2, which is true, and with flag 8 gives 0, which
         * is false.
         */
        fun hasFlag(flag: Int) = flags.get() and flag != 0
        fun clearFlag(flag: Int) {
            // updateAndGet retries on contention, so clearing one bit never loses a concurrent
            // change to another. For example, 42 with flag 8 cleared becomes 34.
            flags.updateAndGet { it and flag.inv() }
        }

        /** 所有已发出的请求都已返回且未取消 */
        fun isReady() = pendingCount.get() <= 0 && !cancelled.get()

        fun headerInfoRequest() = headerInfoRequest
        fun hotMapRequest() = hotMapRequest
        fun locInfoRequest() = locInfoRequest
        fun rewardRequest() = rewardRequest

        fun setHeaderInfoRequest(request: Any?) {
            headerInfoRequest = request
        }

        fun setHotMapRequest(request: Any?) {
            hotMapRequest = request
        }

        fun setLocInfoRequest(request: Any?) {
            locInfoRequest = request
        }

        /**
         * Each of these returns the handle NetRequestManager gives for one GET to its path, or
         * null without sending when the round is already cancelled.
         */
        fun headerInfo(): Any? = send("dGetHomeHeaderInfo")
        fun hotMapInfo(): Any? = send("dGetHotMapInfo")
        fun locInfo(): Any? = send("dGetLocInfo")

        fun notifyListener(value: HomeResult?) {
            listener(value)
        }

        /** 结束本轮：未取消时把已得到的结果交给监听者，只交一次 */
        fun finishRequests() {
            // compareAndSet makes the listener fire at most once even if onDone reaches zero more
            // than once; after a cancel it never fires from here.
            if (cancelled.get() || !finished.compareAndSet(false, true)) return
            notifyListener(result)
        }

        private fun send(path: String): Any? {
            if (cancelled.get()) return null
            val callback = object : NetRequestCallback<HomeResponse<JsonElement>> {
                override fun onReceiveResponse(requestId: String?, response: HomeResponse<JsonElement>?) {
                    // A null response adds no entry, just like an error, but still counts the
                    // request as done.
                    if (response != null) result.responses[path] = response
                    onDone()
                }

                override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                    // Errors also count as done, so one failed request does not hold up the round.
                    onDone()
                }
            }
            // Every path in one round carries the same request_code, and the callback is requested
            // on the main thread.
            return NetRequestManager.getInstance().request(
                NetParam.Builder()
                    .setBaseUrl(ApiConfig.getInstance().baseUrl)
                    .setPath(path)
                    .setRequestType(NetRequestType.GET)
                    .setThreadType(ThreadType.MAIN)
                    .addParam("request_code", requestCode)
                    .build(), callback
            )
        }

        private fun onDone() {
            // Uses <= 0 so the round still finishes if the count is already at or below zero. For
            // example, with two pending, the second reply takes the count to 0 and finishes.
            if (pendingCount.decrementAndGet() <= 0) finishRequests()
        }
    }
}

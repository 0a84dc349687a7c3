/*
 * Keeps process-wide home request state: a running flag and two RequestHandler slots, handler and
 * activeHandler. All three sit in volatile fields with static accessors. A RequestHandler carries
 * a request's dispatch id, retry counter, dispatch state, running dispatch id and a cancel flag.
 * Java reaches these through static companion getters and setters. HomeRequestCallback filters
 * network results. It records a dispatch id when it is created, drops responses that arrive after
 * that id has changed, and sorts the rest into success, empty or failure.
 */
package com.didi.sdk.business.core.home

import app.ui.ResultSupplier
import com.didi.sdk.business.api.ServiceLocator
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import java.util.concurrent.atomic.AtomicInteger

/**
 * 首页数据仓库：保存当前/待处理的请求句柄与运营状态
 */
class HHHomeRepository {

    interface HomePageInfoListener {
        fun onInfoReceived(homePageInfo: HomePageInfo)
    }

    /**
     * 一次首页请求的句柄：派单 id、重试次数与派单状态
     */
    class RequestHandler {
        private var dispatchId: Any? = null
        /**
         * The counter is an AtomicInteger, so retries can be counted from several threads. Callers
         * get it through getRetryCounter and change it in place.
         */
        private val retryCounter = AtomicInteger()
        private var dispatchState = 0
        private var runningDispatchId = 0

        @Volatile
        var isCancelled = false
            private set

        fun cancel() {
            isCancelled = true
        }

        /**
         * Asks the driver store on every call rather than caching the answer.
         */
        fun checkDriverRegistered(): Boolean = ServiceLocator.instance().getDriverStore().isRegistered()

        companion object {
            @JvmStatic
            fun getDispatchId(handler: RequestHandler): Any? = handler.dispatchId

            @JvmStatic
            fun setDispatchId(handler: RequestHandler, dispatchId: Any?) {
                handler.dispatchId = dispatchId
            }

            @JvmStatic
            fun getRetryCounter(handler: RequestHandler): AtomicInteger = handler.retryCounter

            @JvmStatic
            fun getDispatchState(handler: RequestHandler): Int = handler.dispatchState

            @JvmStatic
            fun setDispatchState(handler: RequestHandler, state: Int) {
                handler.dispatchState = state
            }

            @JvmStatic
            fun getRunningDispatchId(handler: RequestHandler): Int = handler.runningDispatchId

            @JvmStatic
            fun setRunningDispatchId(handler: RequestHandler, id: Int) {
                handler.runningDispatchId = id
            }
        }
    }

    /**
     * 首页请求回调：返回时派单已变化则丢弃；未注册司机的返回按失败处理；
     * 空返回走 onResponseEmpty，errno 为 0 走 onSuccess，其余走 onFailure
     */
    abstract class HomeRequestCallback<T : BaseNetResponse>(
        private val dispatchIdSupplier: ResultSupplier<Int>,
        private val registeredSupplier: ResultSupplier<Boolean>
    ) : NetRequestCallback<T> {

        /**
         * Read once at construction, so the callback must be created when the request is sent. If
         * the id was 5 then and is 6 on response, the response is dropped and no method is called.
         */
        private val requestDispatchId = dispatchIdSupplier()

        override fun onReceiveResponse(requestId: String?, response: T?) {
            if (dispatchIdSupplier() != requestDispatchId) {
                return
            }
            when {
                // Registration is checked before the response itself. Even a null or errno 0
                // response for an unregistered driver goes to onFailure.
                !registeredSupplier() -> onFailure(response)
                // onResponseEmpty always receives null on this path.
                response == null -> onResponseEmpty(null)
                response.errno == 0 -> onSuccess(response)
                else -> onFailure(response)
            }
        }

        /**
         * Errors skip the dispatch-id and registration checks and go straight to onFailure.
         */
        override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
            onFailure(response)
        }

        abstract fun onFailure(response: BaseNetResponse?)

        abstract fun onSuccess(response: T)

        abstract fun onResponseEmpty(response: T?)
    }

    companion object {
        @Volatile
        private var running = false

        @Volatile
        private var handler: RequestHandler? = null

        @Volatile
        private var activeHandler: RequestHandler? = null

        @JvmStatic
        fun setRunning(running: Boolean) {
            this.running = running
        }

        @JvmStatic
        fun isRunning(): Boolean = running

        @JvmStatic
        fun getHandler(): RequestHandler? = handler

        @JvmStatic
        fun setHandler(handler: RequestHandler?) {
            this.handler = handler
        }

        @JvmStatic
        fun getActiveHandler(): RequestHandler? = activeHandler

        @JvmStatic
        fun setActiveHandler(handler: RequestHandler?) {
            activeHandler = handler
        }
    }
}

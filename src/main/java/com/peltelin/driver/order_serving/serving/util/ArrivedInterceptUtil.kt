/*
 * Handles the driver's arrival step while the cached current order is in pickup status.
 * applyArrivedAppoint asks the server through RequestHttpBiz for arrival data, and a successful
 * reply's InterceptModel is passed to checkArrivedIntercept. checkArrivedIntercept shows a loading
 * indicator and hands the model to OnlineStateBusinessService.intercept. The intercept callback
 * feeds onInterceptResult, which on status 19 advances the model's state and checks again, so one
 * model can pass through several intercept steps. Both entry points read OrderCache, and they log
 * and stop when there is no suitable order.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ActivityStackService
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppContextService
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import kotlin.jvm.JvmStatic

object ArrivedInterceptUtil {

    const val TAG = "ArrivedInterceptUtil -> "

    /**
     * Runs as the intercept callback. Code and message are ignored, and any status other than 19
     * ends the chain here.
     */
    fun onInterceptResult(model: InterceptModel, code: Int, status: Int, message: String?) {
        // 状态为 19 时重新检查拦截
        if (status == 19) {
            // The state is advanced before the recheck, so the next intercept receives the model
            // in its next state rather than the same one again.
            model.setState(model.getNextState())
            checkArrivedIntercept(model)
        }
    }

    @JvmStatic
    fun checkArrivedIntercept(model: InterceptModel?): Boolean {
        if (model == null) {
            return false
        }
        val order = OrderCache.getInstance().getCurrentOrder()
        if (order != null && order.isPickupStatus()) {
            var context = ActivityStackService.getInstance().getTopActivity()
            if (context == null) {
                //如果前台没Activity
                context = AppContextService.getInstance().getLastActivity()
            }
            LoadingService.getInstance().showLoading(context!!)
            val builder = InterceptParam.Builder()
            // The callback captures this same model, so a status-19 retry mutates and reuses the
            // same object.
            builder.setCallback { code, status, message ->
                onInterceptResult(model, code, status, message)
            }
            val param = builder.build(model)

            return OnlineStateBusinessService.getInstance().intercept(param!!)
        } else {
            ApiLogger.getInstance()
                .info(TAG, "showPickupCommonDialog order status = ${order?.mStatus}")
        }
        return false
    }

    /**
     * 预约单到达时请求拦截信息
     */
    @JvmStatic
    fun applyArrivedAppoint() {
        val order = OrderCache.getInstance().getCurrentOrder()
        if (TextUtil.isEmpty(order?.mOrderId)) {
            ApiLogger.getInstance().info(TAG, "applyArrivedAppoint oid is null")
            return
        }
        if (order!!.isPickupStatus() ) {
            // Global loading is hidden first in both the response callback and the error callback.
            LoadingService.getInstance().showGlobalLoading()
            RequestHttpBiz().applyArrived(
                order.mOrderId,
                object : NetRequestCallback<ApplyArrivedResponse> {
                    override fun onReceiveResponse(tag: String?, response: ApplyArrivedResponse?) {
                        LoadingService.getInstance().hideLoading()
                        // Only errno 0 with an InterceptModel goes on to the intercept check. Any
                        // other reply passes errmsg to the toast, and errmsg is null when the
                        // response itself is null.
                        if (response?.getInterceptModel() != null && response.errno == 0) {
                            checkArrivedIntercept(response.getInterceptModel())
                        } else {
                            ToastService.getInstance().showToast(response?.errmsg)
                        }
                    }

                    override fun onReceiveError(
                        tag: String?,
                        response: BaseNetResponse?
                    ) {
                        LoadingService.getInstance().hideLoading()
                        // Network errors are only logged, and no toast is shown.
                        ApiLogger.getInstance().info(TAG, "applyArrivedAppoint error = ${response?.errno}")
                    }
                })
        } else {
            ApiLogger.getInstance().info(TAG, "applyArrivedAppoint order status = ${order?.mStatus}")
        }
    }

}

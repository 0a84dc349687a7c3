/*
 * Fetches the route plan for one carpool travel and publishes it both to a list shared by every
 * instance and to a listener. start records the travel id and listener, then requestRouteList
 * shows a loading indicator and hands the same callback to a TimeOutUtil and to the HTTP query.
 * Each callback path hides the loading, drops the result once the timer reports a timeout, and
 * otherwise cancels the timer. A valid response replaces the shared list before the listener is
 * told. Any failure opens a dialog whose retry button repeats the request with the stored travel
 * id.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class RoutePlanUtil {
    /**
     * Both fields are kept on the instance so that a retry from the failure dialog reuses the
     * values set by start.
     */
    private var routePlanListener: RoutePlanListener? = null
    private var travelId: String? = null

    companion object {

        @JvmStatic
        fun setRouteList(routePlanDatas: List<NRoutePlanData>?) {
            routeList = routePlanDatas
        }

        /**
         * This list is shared by every instance. It starts empty, and setRouteList may set it to
         * null.
         */
        private var routeList: List<NRoutePlanData>? = mutableListOf()
        const val TAG = "RoutePlanUtil =>"

        @JvmStatic
        @Synchronized
        fun getCachedRouteList() = routeList
    }

    interface RoutePlanListener {
        fun onRoutePlanReceived(list: List<NRoutePlanData>?)
    }

    /**
     * The checks run in order. A null or empty list fails first, even when errno is 0, which
     * guarantees first() below has an element. Next, any nonzero errno fails. Last, only the first
     * route's oid is looked up in OrderCache. Example: errno 0 with an empty list returns false
     * and logs "routeList is null".
     */
    private fun isResponseValid(response: QueryRoutePlanningResponse?): Boolean {
        val routeList: List<NRoutePlanData>? = response?.getData()?.getRouteList()
        if (routeList.isNullOrEmpty()) {
            ApiLogger.getInstance().log(TAG, "onReceiveResponse：routeList is null")
            return false
        }

        if (response?.errno != 0) {
            ApiLogger.getInstance().log(TAG, "onReceiveResponse：errno = ${response?.errno}， errmsg = ${response?.errmsg}")
            return false
        }

        // The route list must belong to an order known to the order cache
        if (OrderCache.getInstance().getOrder(routeList.first().getOid()) == null) {
            ApiLogger.getInstance().log(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    private fun requestRouteList(activity: Activity) {
        val timeOutUtil = TimeOutUtil()
        val travelId = this.travelId
        if (TextUtil.Companion.isEmpty(travelId)) {
            ApiLogger.getInstance().log(TAG, "travelId == null")
            return
        }
        LoadingService.getInstance().showLoading()
        val callback = object : NetRequestCallback<QueryRoutePlanningResponse?> {
            override fun onReceiveResponse(requestTag: String?, response: QueryRoutePlanningResponse?) {
                LoadingService.getInstance().hideLoading()

                // A response that arrives after a timeout is ignored, although the loading
                // indicator has already been hidden.
                if (timeOutUtil.isTimeOut()) {
                    return
                }
                timeOutUtil.cancelTimer()
                if (!isResponseValid(response)) {
                    showFailDialog(activity = activity)
                    return
                }

                val list = response?.getData()?.getRouteList()
                // The shared list is replaced before the listener runs, so a listener calling
                // getCachedRouteList sees the new list.
                setRouteList(list)
                routePlanListener?.onRoutePlanReceived(list)
                ApiLogger.getInstance().log(TAG, "routePlan size = ${list?.size}")
            }

            override fun onReceiveError(requestTag: String?, response: BaseNetResponse?) {
                LoadingService.getInstance().hideLoading()
                ApiLogger.getInstance().log(TAG, "RoutePlanUtil onReceiveError： errno = ${response?.errno}， errmsg = ${response?.errmsg}")
                // The error is logged before the timeout check, so late errors still reach the
                // log.
                if (timeOutUtil.isTimeOut()) {
                    return
                }
                timeOutUtil.cancelTimer()
                showFailDialog(activity = activity)
            }
        }
        // The timer gets the same callback object that the request uses, and it is started before
        // the request is sent.
        timeOutUtil.startTimer(callback)
        RequestHttpBiz().queryRoutePlanning(travelId!!, callback)
    }

    /**
     * The dialog cannot be cancelled. The click handler requests again only when buttonId is 1, so
     * each failure can lead to another retry.
     */
    private fun showFailDialog(activity: Activity) {
        LoadingService.getInstance().showDialog(activity, DialogServiceProvider.DialogInfo.Builder()
            .setTitle(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
            .setMessage(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
            .setCancelable(false)
            .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                .setText(activity.getString(R.string.retry))
                .setHighlight(true)
                .setType(1)
                .build())
            .build()) { buttonId, clickTag, clickTxt ->
            if (buttonId == 1) {
                requestRouteList(activity)
            }
        }
    }

    /**
     * A later call replaces the travel id and listener that any pending retry will use.
     */
    fun start(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        this.travelId = travelId
        this.routePlanListener = listener
        requestRouteList(context)
    }
}

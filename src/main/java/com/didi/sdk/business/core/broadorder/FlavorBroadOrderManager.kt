/*
 * Routes broadcast orders that have been won or are about to be shown, splitting serial orders
 * from normal ones. A serial order is handled only while the session store's IM state has status
 * 4; otherwise it is ignored, or the display queue is cleared. A won serial order records its oid
 * against the current trip and then fetches its order card asynchronously. The outcome is
 * broadcast either as a view-show action carrying the order or as a received action carrying only
 * the oid. Normal orders go to the order card or the order page instead.
 */
package com.didi.sdk.business.core.broadorder

import android.os.Bundle

import com.didi.sdk.business.api.ApiContext
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BroadOrderRecorder
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.broadorder.api.BroadOrderBiz
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo
import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.OmegaTracker

import serving.ServingDelegate as ServingFacade

public class FlavorBroadOrderManager {

    companion object {
        private const val TAG = "FlavorBroadOrderManager"

        /**
         * Changes and returns the same response, filling only missing fields from its embedded
         * order: mEndOffScene when it is zero or negative, and mInterceptPageInfo when null. For
         * example, a response scene of 0 with an order scene of 3 becomes 3, while a response
         * scene of 2 stays 2. A null embedded order leaves both fields as they are.
         */
        @JvmStatic
        public fun mergeOrderIntoResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            if (response.mEndOffScene <= 0) {
                val order = response.mBroadOrder
                if (order != null) {
                    response.mEndOffScene = order.mEndOffScene
                }
            }
            if (response.mInterceptPageInfo == null) {
                val order = response.mBroadOrder
                if (order != null) {
                    response.mInterceptPageInfo = order.mInterceptPageInfo
                }
            }
            return response
        }

        @JvmStatic
        private fun requestOrderCard(order: BroadOrder) {
            // Values are read before the request so that both callbacks can use them.
            val oid = order.getOrderId()
            val pushToken = order.getPushToken()
            val pullTyp = order.getPullType()
            BroadOrderBiz.fetchOrderCard(oid, 4, pushToken, object : NetRequestCallback<NOrderCardResponse> {
                override fun onReceiveResponse(requestId: String?, result: NOrderCardResponse?) {
                    ApiLogger.getInstance().info(TAG + "serial dOrderCard response successfully")
                    // A null result makes the safe call yield null, which is not 0, so it falls
                    // into the else branch.
                    if (result?.errno == 0 && result.data != null) {
                            val bundle = Bundle()
                            val broadOrder = result.data
                            // The fetched order's pull type is overwritten with the pull type of
                            // the order that triggered the fetch.
                            broadOrder.mPullType = pullTyp
                            bundle.putSerializable("param_serial_broad_order", broadOrder)
                            BroadcastUtil.sendBroadcast("action_serial_view_show", {
                                it.putExtras(bundle)
                            })
                        } else {
                            // Any failure still broadcasts the oid, so listeners get a signal
                            // whether or not the card loaded.
                            BroadcastUtil.sendBroadcast("action_serial_received_view_show", {
                                it.putExtra("param_serial_strive_oid", oid)
                            })
                            ApiLogger.getInstance().info(TAG + "serial gopick ResponseOrderCard onReceiveResponse data error------")
                        }
                }

                override fun onReceiveError(requestId: String?, response: BaseNetResponse) {
                    BroadcastUtil.sendBroadcast("action_serial_received_view_show", {
                        it.putExtra("param_serial_strive_oid", oid)
                    })
                    ApiLogger.getInstance().info(TAG + "serial dOrderCard response error")
                }
            })
        }

        /**
         * Tracks event 16 on every call before branching. A serial order that arrives outside IM
         * status 4 clears the whole BroadOrderManager queue, not only this order.
         */
        @JvmStatic
        public fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
            OmegaTracker.getInstance().trackEvent(16)

            if (broadOrder.isSerial()) {  // # 串单样式 显示
                val imState = ServingFacade.getInstance().getSessionStore().getImState()
                if (imState == null || imState.status != 4) {
                    val broadOrderQueue = BroadOrderManager.getInstance().getBroadOrderQueue()
                    broadOrderQueue.clear()
                    return
                }
                val bundle = Bundle()
                bundle.putSerializable("param_serial_broad_order", broadOrder)
                BroadcastUtil.sendBroadcast("action_serial_view_show", {
                    it.putExtras(bundle)
                })
            } else {  // # 普通样式 显示
                // The card opened here uses ApiContext's current order id rather than broadOrder's
                // own id.
                BusinessApi.getInstance().pushToOrderCard(ApiContext.getInstance().getCurrentOrderId())
            }
        }

        /**
         * Links the current trip's order id in the session store with the serial order's oid.
         */
        @JvmStatic
        private fun saveSerialOid(oid: String) {
            val tripOid = ServingFacade.getInstance().getSessionStore().getOrderId()
            ServingFacade.getInstance().getSessionStore().updateSerialOid(tripOid, oid)
        }

        /**
         * 分发广播抢到的单
         */
        @JvmStatic
        public fun dispatchBroadOrder(broadOrder: BroadOrder) {
            // The serial path runs only when serial handling is disabled or the user is logged in.
            // A serial order with serial enabled and no login takes the normal path below.
            if (broadOrder.isSerial() && (!BroadOrderBusinessService.getInstance().isSerialEnabled() || ServingFacade.getInstance().isLoggedIn())) {
                // #getImState() == 4 ， serving状态 确保在 该状态下处理串单
                val imState = ServingFacade.getInstance().getSessionStore().getImState()
                if (imState == null || imState.status != 4) {
                    return
                }
                // #串单分发
                val oid = broadOrder.getOrderId()
                // The oid is stored before the card request, so it stays recorded even if the
                // fetch fails.
                saveSerialOid(oid)
                requestOrderCard(broadOrder)
            } else {
                // Shows the accept tip with its sound and reports the accept. It then opens the
                // order page with a TopSpeedInfo under "topSpeed", and only afterwards drops the
                // order from the recorder.
                BroadOrderManager.getInstance().showBroadOrderTip(broadOrder, R.raw.hh_broadorder_accept_succeed)
                BroadOrderTechOmegaUtil.reportAccept(broadOrder.mOid)
                val bundle = Bundle()
                bundle.putParcelable("topSpeed", TopSpeedInfo(broadOrder.mOid, broadOrder.mPushToken, 4))
                ServingFacade.getInstance().getNavigator().startOrderPage(broadOrder.mOid, false, bundle, null)
                BroadOrderRecorder.getInstance().removeOrder(broadOrder.mOid)
            }
        }
    }
}

/*
 * Keeps a record of the serving orders and a seconds timestamp, then reports that record on a
 * later start. updateCacheByIntoCharge reads the current orders from OrderCache and merges their
 * ids into RecoverStorage as a comma-joined list, together with the last order's trip id and the
 * current time. reportTerminate sends the stored ids, the stored timestamp and the current time
 * through ExceptionReporter, then starts RecoverTimer, which keeps refreshing the stored
 * timestamp. Both methods do nothing while RecoverConfig is disabled.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.AppState
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ExceptionReporter
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import kotlin.jvm.JvmStatic

object RecoverReportManager {

    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!RecoverConfig.isEnabled()) {
            ApiLogger.getInstance().d(TAG, "updateCacheByIntoCharge apollo == false")
            return
        }

        val servingOrder = OrderCache.getInstance().orders

        if (servingOrder.isNullOrEmpty()) {
            ApiLogger.getInstance().d(TAG, "updateCacheByIntoCharge serving order is empty")
            return
        }

        // Stored ids are one comma-joined string; splitting an empty string gives a single empty
        // entry, so on a first run every serving order counts as new.
        var oids = RecoverStorage.getOids()
        val tripId = RecoverStorage.getTravelId()

        var hasAbleUpdate = false
        // Any serving order whose id is absent from the stored list means an update is needed;
        // return@forEach only moves on to the next order.
        servingOrder.forEach {
            if (!oids.split(",").contains(it.mOrderId)) {
                hasAbleUpdate = true
                return@forEach
            }
        }

        if (!hasAbleUpdate) {
            ApiLogger.getInstance().d(TAG, "updateCacheByIntoCharge current all order already exist")
            return
        }

        val lastOrder = OrderCache.getInstance().lastOrder
        val lastTripId = lastOrder?.travelId()

        // 同一个行程的订单, 不覆盖, 拼接
        if (!TextUtil.isEmpty(tripId) && tripId == lastTripId) {
            // For example, stored "a,b" and serving orders a, b and c on the same trip gives
            // "a,b,c".
            val newAppearOrder = arrayListOf<NOrderInfo>()
            servingOrder.forEach {
                if (!oids.split(",").contains(it.mOrderId)) {
                    newAppearOrder.add(it)
                }
            }

            for (order in newAppearOrder) {
                oids += "," + order.mOrderId
            }
        } else {
            // When the trip id is empty or differs from the last order's, the list is replaced
            // with all serving ids, such as "c,d".
            oids = servingOrder.joinToString(separator = ",") { it.mOrderId }
        }

        val currentTime = System.currentTimeMillis() / 1000

        RecoverStorage.setOids(oids)
        // lastTripId may be null when OrderCache has no last order, and it is stored as given.
        RecoverStorage.setTravelId(lastTripId)
        RecoverStorage.setLastKillTimestamp(currentTime)

        ApiLogger.getInstance().d(TAG, "更新本地缓存信息（进送驾态）：oids = $oids, travelId = ${lastTripId}, lastTime = ${currentTime}")
    }

    @JvmStatic
    fun reportTerminate() {
        // Runs only while the app is in the foreground; the timer starts even when no ids are
        // stored.
        if (RecoverConfig.isEnabled() && AppState.get().isForeground) {
            val oids = RecoverStorage.getOids()

            if (!TextUtil.isEmpty(oids)) {
                val params = HashMap<String, Any>()
                params["oid"] = oids
                params["lastkill_timestamp"] = RecoverStorage.getLastKillTimestamp()
                params["launch_timestamp"] = System.currentTimeMillis() / 1000
                ExceptionReporter.getInstance().report("hh_driver_terminate_app_bt", params)

                ApiLogger.getInstance().d(TAG, "上报：oids = $oids, lastTime = ${params["lastkill_timestamp"]}")
            }

            RecoverTimer.startTimer()
        }
    }

    const val TAG = "RecoverReportManager -> "
}

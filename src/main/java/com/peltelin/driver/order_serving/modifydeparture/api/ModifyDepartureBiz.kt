/*
 * Sends a POST request to the dUpdateDeparture path under the configured base URL, with update_id
 * and oid as parameters. The response is delivered to the caller's callback as a
 * ModifyDepartureResultModel.
 */
package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

class ModifyDepartureBiz {
    fun updateDeparture(
        updateId: String?,
        oid: String?,
        callback: NetRequestCallback<ModifyDepartureResultModel>?
    ): Any?
    {
        // The thread type is set to MAIN, and whatever the request manager returns for this
        // request is passed back to the caller unchanged.
        return NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().baseUrl)
                .setPath("dUpdateDeparture")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("update_id", updateId)
                .addParam("oid", oid)
                .build(), callback
        )
    }


}

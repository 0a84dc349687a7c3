/*
 * Sends a travel status check for one travel id and reports the result through the block as a
 * success flag, the returned status and the server message. Both callback paths hide the shared
 * loading indicator before they call the block.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal suspend fun checkTravelStatusBody(travelId: String, block: (Boolean, Int?, String?) -> Unit) {
    SFCHomeBiz.checkTravelStatus(travelId, object : NetRequestCallback<CheckTravelStatusResponse> {
        override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
            LoadingService.getInstance().hideLoading()
            // Success needs a non-null response with errno 0, but the status and errmsg are still
            // passed on failure, so a response with errno 1 gives (false, its status, its errmsg).
            block(response != null && response.errno == 0, response?.data?.status, response?.errmsg)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            LoadingService.getInstance().hideLoading()
            block(false, null, response?.errmsg)
        }
    })
}

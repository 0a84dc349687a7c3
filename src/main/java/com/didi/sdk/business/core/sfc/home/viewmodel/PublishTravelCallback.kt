/*
 * Handles the result of a publish-travel request. It reports success and the server message to the
 * caller's block, shows a toast when the request fails, and records the errno on the view model.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.string

internal class PublishTravelCallback(
        private val block: (Boolean, String?) -> Unit,
        private val model: SFCHomeViewModel)
    : NetRequestCallback<SFCPublishTravelResponse> {

    override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
        val success = response != null && response.errno == 0
        block(success, response?.data?.message ?: "")
        // A failed response shows no toast when the online-state service marks its data as
        // unavailable. Otherwise the toast shows the server errmsg, or the local failure tip when
        // errmsg is empty.
        if (!success && !OnlineStateBusinessService.getInstance().isUnavailable(response?.data)) {
            val tip = if (!TextUtil.isEmpty(response?.errmsg)) response?.errmsg else R.string.hh_sfc_home_publish_travel_fail_tip.string
            ToastService.getInstance().showToast(tip)
        }
        model.publishErrno = response?.errno
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ToastService.getInstance().showToast(response?.errmsg)
        block(false, "")
        model.publishErrno = response?.errno
    }

}

/*
 * Turns the strive-order check reply into a yes or no for the caller. Each path first dismisses
 * the loading indicator. Errno 0 invokes the block with true, while a failed reply or network
 * error shows the error message as a toast and invokes it with false.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(
    private val checkResultBlock: (couldStrive: Boolean) -> Unit,
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingService.getInstance().dismiss()
        if (response != null && response.errno == 0) {
            checkResultBlock.invoke(true)
        } else {
            ToastService.getInstance().showToast(response?.errmsg)
            // The block is invoked on failure as well, so the caller always receives an answer.
            checkResultBlock.invoke(false)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingService.getInstance().dismiss()
        ToastService.getInstance().showToast(response?.errmsg)
        checkResultBlock.invoke(false)
    }
}

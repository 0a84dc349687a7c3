/*
 * Handles the destination-county request result. The loading indicator is dismissed on every path.
 * Errno 0 posts the returned value to destCountyLiveData, and anything else, including a null
 * response or network error, shows the error message as a toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class DestCountyInfoCallback(
    private val model: SFCMatchOrderListViewModel,
) : NetRequestCallback<SFCDestCountyResponse> {
    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        LoadingService.getInstance().dismiss()
        if (response != null && response.errno == 0) {
            model.destCountyLiveData.postValue(response.data?.value)
        } else {
            ToastService.getInstance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingService.getInstance().dismiss()
        // Nothing is posted on error, so destCountyLiveData observers keep the previous value.
        ToastService.getInstance().showToast(response?.errmsg)
    }
}

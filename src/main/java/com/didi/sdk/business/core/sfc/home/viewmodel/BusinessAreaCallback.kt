/*
 * Handles the business-area request result. The loading indicator is dismissed on every path.
 * Errno 0 posts the returned value to the view model's businessAreaLiveData, and anything else
 * shows the error message as a toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessAreaCallback(
    private val model: SFCMatchOrderListViewModel,
) : NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        LoadingService.getInstance().dismiss()
        if (response != null && response.errno == 0) {
            // postValue can be called off the main thread. A response whose data is null posts
            // null to observers.
            model.businessAreaLiveData.postValue(response.data?.value)
        } else {
            ToastService.getInstance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingService.getInstance().dismiss()
        ToastService.getInstance().showToast(response?.errmsg)
    }
}

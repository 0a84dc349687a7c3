/*
 * Stores the travel list from the response in the view model's pages, then calls finishLoading.
 * The list is set to null on error, and a null response also leaves it null.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal class TravelListCallback(private val model: SFCHomeViewModel)
    : NetRequestCallback<SFCTravelResponse> {
    override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
        model.pages.travels = response?.data
        model.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.pages.travels = null
        model.finishLoading()
    }
}

/*
 * Stores the activity data from the index-acts request in the view model's pages, or clears it on
 * error. In both cases it then calls finishLoading.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal class SfcIndexActsCallback(private val model: SFCHomeViewModel)
    : NetRequestCallback<SFCActResponse> {
    override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
        model.pages.acts = response?.data
        model.finishLoading()
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.pages.acts = null
        model.finishLoading()
    }
}

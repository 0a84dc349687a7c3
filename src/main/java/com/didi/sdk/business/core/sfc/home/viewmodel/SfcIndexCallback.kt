/*
 * Receives the home index data and passes it to the view model only when it differs from what is
 * already held. A null response, a non-zero errno or missing data goes to the error path, which
 * clears the index and finishes loading.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson

internal class SfcIndexCallback(private val model: SFCHomeViewModel)
    : NetRequestCallback<SFCIndexResponse> {

    //这里处理首页数据
    override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
        if (response == null || response.errno != 0 || response.data == null) {
            onReceiveError(id, response)
        } else {
            // Comparing the Gson serializations of the old and new data skips reprocessing when a
            // refresh returns identical content.
            val oldText = Gson().toJson(model.pages.index)
            val newText = Gson().toJson(response.data)
            if (oldText != newText) {
                model.handleIndexResponse(response)
            }
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        model.loading.postValue(true)
        model.pages.index = null
        model.indexLiveData.postValue(null)
        model.finishLoading()
    }
}

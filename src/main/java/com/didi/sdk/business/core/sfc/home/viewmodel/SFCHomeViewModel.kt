/*
 * Keeps the latest index, activity and travel data in Pages and exposes loading state and index
 * data as LiveData.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse

/**
 * 顺风车首页：首页数据、活动、行程三部分
 */
class SFCHomeViewModel : ViewModel() {

    class Pages {
        var index: SFCIndexResponse.Data? = null
        var acts: SFCActResponse.Data? = null
        var travels: SFCTravelResponse.Data? = null
    }

    val pages = Pages()
    val loading = MutableLiveData<Boolean>()
    val indexLiveData = MutableLiveData<SFCIndexResponse.Data?>()

    /**
     * 最近一次发布行程的 errno，没有返回时为 null
     */
    var publishErrno: Int? = null

    /**
     * Stores into pages before posting, so a direct read of pages sees the data before observers
     * run. postValue may be called from any thread, and rapid posts can deliver only the last
     * value.
     */
    fun handleIndexResponse(response: SFCIndexResponse) {
        pages.index = response.data
        indexLiveData.postValue(response.data)
        finishLoading()
    }

    fun finishLoading() {
        loading.postValue(false)
    }
}

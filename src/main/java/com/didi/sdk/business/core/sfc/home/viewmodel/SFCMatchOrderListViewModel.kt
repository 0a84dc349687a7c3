/*
 * Holds the match-order list, the two filter values and the last error as LiveData, and merges
 * each page result into the list.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车匹配订单列表：第 1 页替换列表，之后的页追加
 */
class SFCMatchOrderListViewModel : ViewModel() {
    val businessAreaLiveData = MutableLiveData<String?>()
    val destCountyLiveData = MutableLiveData<String?>()
    val orderListLiveData = MutableLiveData<List<SFCOrderResponse.Order>>(emptyList())
    val orderListErrorLiveData = MutableLiveData<String?>()

    fun handleOrderListSuccess(page: Int, response: SFCOrderResponse) {
        val orders = response.data?.orders ?: emptyList()
        // Page 1, 0 or below starts from empty, and any later page appends. For example, with 10
        // orders shown, page 2 bringing 5 posts 15. Missing orders count as an empty page.
        val current = if (page <= 1) emptyList() else orderListLiveData.value ?: emptyList()
        orderListLiveData.postValue(current + orders)
    }

    fun handleOrderListFailure(page: Int, response: BaseNetResponse?) {
        // A failed first page clears the list, and a failed later page keeps what is shown; either
        // way the message, possibly null, is posted.
        if (page <= 1) {
            orderListLiveData.postValue(emptyList())
        }
        orderListErrorLiveData.postValue(response?.errmsg)
    }
}

/*
 * Routes one page's order-list reply to the view model. Errno 0 goes to handleOrderListSuccess,
 * while a non-zero errno, a null response or a transport error all go to handleOrderListFailure
 * with the same page.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessOrderListCallback(
    private val model: SFCMatchOrderListViewModel,
    private val page: Int,
) : NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (response != null && response.errno == 0) {
            // 请求成功
            model.handleOrderListSuccess(page, response)
        } else {
            // 请求失败
            model.handleOrderListFailure(page, response)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        // 请求失败
        model.handleOrderListFailure(page, response)
    }
}

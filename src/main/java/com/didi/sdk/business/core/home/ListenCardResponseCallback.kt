/*
 * Handles the network reply for a listen card request. A reply with errno 0 registers a
 * ListenCardActionCallback for the same card type with PageNameProviderPi. A network error shows
 * the same type-based error toasts as that callback.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import pi.PageNameProviderPi

/**
 * 监听卡片收到响应回调
 *
 */
class ListenCardResponseCallback(private val cardType: Int) :
    NetRequestCallback<BaseNetResponse> {

    public override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        // A null response or any non-zero errno is dropped silently here, with no toast and no
        // callback registered.
        if (response != null && response.errno == 0) {
            PageNameProviderPi.instance()
                .registerCallback(ListenCardActionCallback(cardType), true)
        }
    }

    public override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        if (cardType == HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.code || cardType == HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.code) {
            ToastService.getInstance().showError(R.string.hh_home_new_state_detect_auto_grab_error_tips)
        } else if (cardType == HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.code) {
            ToastService.getInstance().showError(R.string.hh_home_listen_card_close_on_the_way_order_error)
        }
    }
}

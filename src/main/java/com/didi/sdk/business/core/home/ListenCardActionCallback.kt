/*
 * Shows a toast for the outcome of a listen card action, choosing the message by the card type
 * given at construction. A successful action also asks HomeApi to refresh.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.model.HomeListenAssistant
import pi.CardActionApi

/**
 * 监听卡片操作回调
 *
 */
class ListenCardActionCallback(private val cardType: Int) : CardActionApi.Callback {

    /**
     * Auto grab and lucky box cards share one error message, and the realtime destination card has
     * its own. Any other card type shows no toast.
     */
    public override fun onError(errno: Int, errmsg: String?) {
        if (cardType == HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.code || cardType == HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.code) {
            ToastService.getInstance().showError(R.string.hh_home_new_state_detect_auto_grab_error_tips)
        } else if (cardType == HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.code) {
            ToastService.getInstance().showError(R.string.hh_home_listen_card_close_on_the_way_order_error)
        }
    }

    public override fun onSuccess() {
        if (cardType == HomeListenAssistant.ListenCardType.AUTO_GRAB_STATUS.code || cardType == HomeListenAssistant.ListenCardType.LUCKY_BOX_STATUS.code) {
            ToastService.getInstance().showSuccess(R.string.hh_home_opened_already)
        } else if (cardType == HomeListenAssistant.ListenCardType.REALTIME_DEST_STATUS.code) {
            ToastService.getInstance()
                .showSuccess(R.string.hh_home_kf_home_v2_listen_card_close_on_the_way_order)
        }
        // This refresh runs for every card type, including types that got no toast above.
        HomeApi.instance().refresh()
    }
}

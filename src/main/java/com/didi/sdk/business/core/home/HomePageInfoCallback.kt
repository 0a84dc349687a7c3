/*
 * Wraps an optional HomePageInfoListener. On each info delivery it clears the repository's active
 * handler and forwards the info. It then takes any pending handler out of its slot, cancels it and
 * makes it the active handler.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.model.HomePageInfo

class HomePageInfoCallback(private val homePageInfoListener: HHHomeRepository.HomePageInfoListener?) :
    HHHomeRepository.HomePageInfoListener {
    public override fun onInfoReceived(homePageInfo: HomePageInfo) {
        HHHomeRepository.setActiveHandler(null)
        if (homePageInfoListener != null) {
            homePageInfoListener.onInfoReceived(homePageInfo)
        }

        if (HHHomeRepository.getHandler() != null) {
            val request = HHHomeRepository.getHandler()
            HHHomeRepository.setHandler(null)
            request!!.cancel()
            HHHomeRepository.setActiveHandler(request)
        }
    }
}

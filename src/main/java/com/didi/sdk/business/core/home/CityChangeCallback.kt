/*
 * Updates the dispatch fields of the RequestHandler it was built with when a city lookup ends. A
 * change with an id already held only bumps the retry counter, while a missing id or a failed
 * lookup sets dispatch state 8.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.CityApi

class CityChangeCallback(private val homeRequestHandler: HHHomeRepository.RequestHandler) : CityApi.CityCallback {
    public override fun onCityChanged(cityId: String) {
        var dispatchId: Any? = HHHomeRepository.RequestHandler.getDispatchId(homeRequestHandler)
        if (dispatchId != null) {
            HHHomeRepository.RequestHandler.getRetryCounter(homeRequestHandler).incrementAndGet()
        } else {
            HHHomeRepository.RequestHandler.setDispatchState(homeRequestHandler, 8)
            // Storing Unit makes the id non-null, so the next city change takes the retry branch
            // instead of setting state 8 again.
            dispatchId = Unit
        }
        HHHomeRepository.RequestHandler.setDispatchId(homeRequestHandler, dispatchId)
    }

    public override fun onCityFailed() {
        HHHomeRepository.RequestHandler.setDispatchState(homeRequestHandler, 8)
    }
}

/*
 * Finishes a running dispatch request. Failure, success and an empty reply all mark the repository
 * as running and refresh HomeApi. Only a successful reply also saves a dispatch id with
 * PassportManager. Both suppliers are handed to the base HomeRequestCallback.
 */
package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.model.HomeDispatchGetRunningResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.passport.PassportManager

internal class RunningDispatchCallback(
    requestHandler: RunningDispatchIdSupplier,
    checkRegistered: DriverRegisteredSupplier
) : HHHomeRepository.HomeRequestCallback<HomeDispatchGetRunningResponse>(requestHandler, checkRegistered) {

    public override fun onFailure(response: BaseNetResponse?) {
        HHHomeRepository.setRunning(true)
        HomeApi.instance().refresh()
    }

    public override fun onSuccess(response: HomeDispatchGetRunningResponse) {
        // Only the first id is kept. Missing data, a missing list or an empty list stores an empty
        // string instead.
        PassportManager.getInstance().setDispatchId(
            response.data?.dispatchIds?.getOrNull(0) ?: ""
        )
        HHHomeRepository.setRunning(true)
        HomeApi.instance().refresh()
    }

    public override fun onResponseEmpty(response: HomeDispatchGetRunningResponse?) {
        HHHomeRepository.setRunning(true)
        HomeApi.instance().refresh()
    }
}

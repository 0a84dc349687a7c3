/*
 * Writes the driver's registration flag from a home index response into the driver store. It is
 * true only when regStatus equals 1, so null data, driverInfo or regStatus stores false.
 */
package com.didi.sdk.business.core.home

import app.ui.ResultSupplier
import com.didi.sdk.business.api.ServiceLocator
import com.didi.sdk.business.core.home.model.HomeDIndexResponse

internal class HandleHomeDataAction(val data: HomeDIndexResponse.Data?) : ResultSupplier<Unit> {
    override fun invoke() {
        ServiceLocator.instance().getDriverStore().setRegistered(
            data?.driverInfo?.regStatus == 1
        )
    }
}

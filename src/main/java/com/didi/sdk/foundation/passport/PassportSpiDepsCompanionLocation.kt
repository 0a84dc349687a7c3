/*
 * Supplies LocationService.getInstance() as a nullable ResultSupplier result, calling it again on
 * every invoke.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationService
import app.ui.ResultSupplier

object PassportSpiDepsCompanionLocation: ResultSupplier<LocationService?> {
    override fun invoke(): LocationService? = LocationService.getInstance()
}

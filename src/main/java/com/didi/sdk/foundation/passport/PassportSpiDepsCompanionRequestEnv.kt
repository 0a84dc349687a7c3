/*
 * Supplies RequestEnvService.getInstance() through ResultSupplier, calling it on each invoke, so
 * callers must handle null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnvService
import app.ui.ResultSupplier

object PassportSpiDepsCompanionRequestEnv: ResultSupplier<RequestEnvService?> {
    override fun invoke(): RequestEnvService? = RequestEnvService.getInstance()
}

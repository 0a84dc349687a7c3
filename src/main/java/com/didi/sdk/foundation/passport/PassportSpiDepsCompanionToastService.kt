/*
 * Supplies ToastService.getInstance() through ResultSupplier on each invoke, and the result may be
 * null.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ToastService
import app.ui.ResultSupplier

object PassportSpiDepsCompanionToastService: ResultSupplier<ToastService?> {
    override fun invoke(): ToastService? = ToastService.getInstance()
}

/*
 * Supplies a FragmentPageResolver from FragmentPageResolver.getInstance() on each invoke, typed
 * nullable so callers must check it.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.FragmentPageResolver
import app.ui.ResultSupplier

object PassportSpiDepsCompanionWebService: ResultSupplier<FragmentPageResolver?> {
    override fun invoke(): FragmentPageResolver? = FragmentPageResolver.getInstance()
}

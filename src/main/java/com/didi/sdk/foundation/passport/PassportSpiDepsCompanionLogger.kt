/*
 * Supplies ApiLogger.getInstance() as a nullable result, looked up again on every invoke.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ApiLogger
import app.ui.ResultSupplier

object PassportSpiDepsCompanionLogger: ResultSupplier<ApiLogger?> {
    override fun invoke(): ApiLogger? = ApiLogger.getInstance()
}

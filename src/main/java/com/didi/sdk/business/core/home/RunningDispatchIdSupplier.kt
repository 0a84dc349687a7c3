/*
 * Returns the handler's running dispatch id as an Int, read through RequestHandler's static getter
 * on each invoke().
 */
package com.didi.sdk.business.core.home

import app.ui.ResultSupplier

internal class RunningDispatchIdSupplier(private val homeRequestHandler: HHHomeRepository.RequestHandler) : ResultSupplier<Int> {
    override fun invoke(): Int {
        return HHHomeRepository.RequestHandler.getRunningDispatchId(homeRequestHandler)
    }
}

/*
 * Returns the handler's checkDriverRegistered result as a Boolean ResultSupplier each time
 * invoke() is called.
 */
package com.didi.sdk.business.core.home

import app.ui.ResultSupplier

internal class DriverRegisteredSupplier(private val homeRequestHandler: HHHomeRepository.RequestHandler) : ResultSupplier<Boolean> {
    override fun invoke(): Boolean {
        return homeRequestHandler.checkDriverRegistered()
    }
}

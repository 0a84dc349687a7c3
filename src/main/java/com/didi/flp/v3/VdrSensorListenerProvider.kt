/*
 * Supplies a new VdrSensorListener on every invoke(); these listeners hold no fields, so instances
 * share no state.
 */
package com.didi.flp.v3

import app.ui.ResultSupplier

object VdrSensorListenerProvider : ResultSupplier<VdrSensorListener> {

    override fun invoke() = VdrSensorListener()
}

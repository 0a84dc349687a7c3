/*
 * Supplies a new GnssMeasurementsListener on every invoke(); no instance is cached.
 */
package com.didi.flp.v3

import app.ui.ResultSupplier

object GnssListenerProvider : ResultSupplier<GnssMeasurementsListener> {

    override fun invoke() = GnssMeasurementsListener()
}

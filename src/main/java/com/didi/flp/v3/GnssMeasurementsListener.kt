/*
 * Receives GNSS measurement strings and queues each one, null included, as a GnssMeasurementsTask
 * on vdrThreadDispatcher().
 */
package com.didi.flp.v3

import xx.GnssMeasurementsCallback

class GnssMeasurementsListener : GnssMeasurementsCallback {

    override fun onGnssMeasurements(eventArgs: String?) {
        vdrThreadDispatcher().post(GnssMeasurementsTask(eventArgs))
    }

}

/*
 * Hands a queued GNSS measurement string to JniUtils.setGNSSMeasurements; a null string is dropped
 * without a call.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GnssMeasurementsTask(private val measurements: String?) : Runnable {

    override fun run() {
        measurements?.let { JniUtils.setGNSSMeasurements(it) }
    }
}

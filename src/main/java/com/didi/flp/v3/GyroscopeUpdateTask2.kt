/*
 * Makes the same JniUtils.updateGyroscope call as GyroscopeUpdateTask; VdrSensorListener queues
 * this one for timed gyroscope readings instead.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTask2(private val values: FloatArray,
                          private val localTimeMills: Long,
                          private val timeStampMs: Long
) : Runnable {

    override fun run() {
        JniUtils.updateGyroscope(values, localTimeMills, timeStampMs)
    }
}

/*
 * Checks the sensor listeners that forward readings to the VDR engine. Each reading becomes a
 * native call, recorded in JniUtils.CALLS, and most also add a typed sample to the app's sensor
 * recorder. The calls are posted to the VDR dispatcher, so each test idles that looper before
 * checking them. Null pressure and null GNSS input produce no engine call.
 */
package com.didi.flp.v3

import android.os.Handler
import com.didi.flp.v3.jni.JniUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xx.AppParams

@RunWith(RobolectricTestRunner::class)
class VdrSensorFeedTest {

    @Before
    fun setUp() {
        JniUtils.CALLS.clear()
    }

    private fun drainVdrThread() {
        shadowOf(vdrThreadDispatcher().looper).idle()
    }

    @Test
    fun accelerationGoesToEngineOnVdrThreadAndIsRecorded() {
        val listener = VdrSensorListenerProvider()
        // The values and both timestamps pass straight to the engine. The recorded sample has type
        // 0, z 3 and local time 10, taken from the first timestamp.
        listener.onAcceleration(floatArrayOf(1f, 2f, 3f), 10L, 20L)
        drainVdrThread()

        assertEquals(listOf("updateAcceleration [1.0, 2.0, 3.0] 10 20"), JniUtils.CALLS.toList())
        val sample = AppParams.sensorRecorder().samples.last()
        assertEquals(0, sample.type)
        assertEquals(3f, sample.z)
        assertEquals(10L, sample.localTimeMills)
    }

    @Test
    fun gyroscopeAndOrientationFeedsUseTheirTypes() {
        val listener = VdrSensorListener()
        listener.onGyroscopeTimed(floatArrayOf(1f, 1f, 1f), 1L, 2L)
        listener.onGyroscopeUncalibrated(floatArrayOf(2f, 2f, 2f), 3L, 4L)
        listener.onOrientation(5f, 6f, 7f, 8L, 9L)
        // A null pressure sample adds no engine call.
        listener.onPressureSample(null, 10L)
        drainVdrThread()

        assertEquals(
            listOf(
                "updateGyroscope [1.0, 1.0, 1.0] 1 2",
                "updateGyroscope [2.0, 2.0, 2.0] 3 4",
                "updateOrientation 5.0 6.0 7.0 8"
            ),
            JniUtils.CALLS.toList()
        )
        // The last three samples, in call order, carry types 1, 4 and 5.
        assertEquals(listOf(1, 4, 5), AppParams.sensorRecorder().samples.takeLast(3).map { it.type })
    }

    @Test
    fun gnssMeasurementsReachEngineAndNullIsDropped() {
        val listener = GnssListenerProvider()
        listener.onGnssMeasurements("{\"svid\":3}")
        // Null measurements are dropped before they reach the engine.
        listener.onGnssMeasurements(null)
        drainVdrThread()
        assertEquals(listOf("setGNSSMeasurements {\"svid\":3}"), JniUtils.CALLS.toList())
        // The dispatcher's looper runs on a thread named flp-vdr.
        assertTrue(vdrThreadDispatcher().looper.thread.name == "flp-vdr")
    }
}

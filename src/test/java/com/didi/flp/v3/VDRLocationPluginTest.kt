/*
 * Drives the VDR location plugin against native stubs whose calls are logged as text in
 * JniUtils.CALLS, cleared before each test. Engine calls are posted to the plugin's VDR thread, so
 * the test idles that thread's looper before reading CALLS. Fused locations come in through
 * NativeUtils.onNativeFuseLoc. Only a sane one reaches the listener, a reason is tracked for the
 * checks, and the slope status in a location's VDR extra is passed to the slope callback. The test
 * then restarts, detaches and destroys the plugin.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtra
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import report.ReportHelper

@RunWith(RobolectricTestRunner::class)
class VDRLocationPluginTest {

    private val received = mutableListOf<DLocation>()

    @Before
    fun setUp() {
        JniUtils.CALLS.clear()
    }

    /**
     * Runs every task queued on the VDR dispatcher's looper, so posted engine calls have happened
     * before CALLS is read.
     */
    private fun drainVdrThread() = shadowOf(vdrThreadDispatcher().looper).idle()

    @Test
    fun vdrPluginStartsEngineAndPassesOnlySaneLocations() {
        val plugin = DLocationPlugin.loadPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin
        assertEquals("alias_didi_vdr", plugin.getServiceProvider()?.alias)
        val listener = createListener()
        plugin.setLocationListener(listener)
        val slopes = mutableListOf<VDRLocationPlugin.SlopeStatusEnum>()
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlopeStatusChanged(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) {
                slopes.add(slopeStatus)
            }
        })

        // Calling start twice must still initialise and start the engine only once.
        plugin.start()
        plugin.start()
        drainVdrThread()
        assertEquals(listOf("initWrapper -2 false false false 0 false", "startVDR"), JniUtils.CALLS.toList())

        val good = DLocation(longitude = 116.3, latitude = 39.9).apply {
            dLocationExtraMap = mutableMapOf<String, DLocationExtra>(
                DLocationExtraVDRInfo::class.java.name to DLocationExtraVDRInfo(slopeStatus = 1)
            )
        }
        NativeUtils.onNativeFuseLoc(good)
        // Neither the NaN longitude nor the 0,0 point is delivered, so only good reaches the
        // listener.
        NativeUtils.onNativeFuseLoc(DLocation(longitude = Double.NaN, latitude = 39.9))
        NativeUtils.onNativeFuseLoc(DLocation(longitude = 0.0, latitude = 0.0))

        assertEquals(listOf(good), received)
        // Slope status 1 in the VDR extra is expected to map to TUNNEL_IN.
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN), slopes)
        val reasons = Omega.trackedEvents().filter { it.name == ReportHelper.EVENT_ID }.map { it.attrs["reason"] }
        // The last two tracked reasons are expected to be "Nan" and then "Correct".
        assertEquals(listOf("Nan", "Correct"), reasons.takeLast(2))

        // reStart stops the engine, then initialises and starts it again; drop(2) skips the two
        // calls made by the first start.
        plugin.reStart()
        drainVdrThread()
        assertEquals(listOf("stopVDR", "initWrapper -2 false false false 0 false", "startVDR"), JniUtils.CALLS.drop(2))
        plugin.removeLocationListener(listener)
        plugin.destroy()
        // destroy is expected to clear the running flag.
        assertTrue(!plugin.isRunning.get())
    }

    private fun createListener() = object : DLocationListener {
        override fun onLocationChanged(location: DLocation) {
            received.add(location)
        }
    }
}

/*
 * Filters fused locations that native code delivers and passes them to registered location
 * listeners and to callbacks for slope, low-confidence and GNSS calibration results. start() posts
 * native initialisation to the VDR dispatcher thread and registers a native listener that routes
 * each location through locationOutPutStrategy. stop() posts the native stop. The shared isRunning
 * flag is read and set by start and stop and cleared by destroy, so a repeated start or stop
 * returns early. Each kind of callback has its own CopyOnWriteArraySet, so adding the same object
 * twice keeps one entry, and entries can be added or removed while a location is being dispatched.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import report.ReportHelper
import provider.Provides
import config.FlpConfig
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@Provides(
    value = [DLocationPlugin::class],
    alias = "alias_didi_vdr"
)
open class VDRLocationPlugin : DLocationPlugin {
    companion object {
        /**
         * The single instance that getInstance returns; an instance built with the constructor has
         * its own listener sets and its own running flag.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }

    /**
     * start sets this as soon as the native startup is posted, not when that work finishes; stop
     * and destroy clear it.
     */
    val isRunning: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    /**
     * Kept next to the superclass registration, because locationOutPutStrategy sends filtered
     * locations to this set.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN
    }

    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy {
        CopyOnWriteArraySet<SlopeStatusCallBack>()
    }

    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH
    }

    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallBack>()
    }

    interface GnssCalResultCallBack {
        fun onGnssCalResultChanged(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy {
        CopyOnWriteArraySet<GnssCalResultCallBack>()
    }

    /**
     * Logs, reports and drops a location that fails the NaN check or the correctness check. Any
     * other location goes to every listener, and its VDR extra is read for slope and confidence
     * events. A null location passes both checks but reaches no listener or callback, since every
     * step reads it through a safe call.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // 异常过滤
        if (location?.isNaNError() == true) {
            LogHelper.log("[ESKF] --> DLocation isNaNError")
            ReportHelper.report("Nan", location)
            return
        }
        if (location != null && !location.isLocCorrect()) {
            LogHelper.log("[ESKF] --> DLocation locCorrect")
            ReportHelper.report("Correct", location)
            return
        }
        for (dLocationListener in mDLocationListenerList) {
            location?.let { dLocationListener.onLocationChanged(it) }
        }
        for (slopeStatusCallBack in mSlopeStatusCallBackList) {
            val dLocationExtraVDRInfo: DLocationExtraVDRInfo? = location?.getDLocationExtra(
                DLocationExtraVDRInfo::class.java)
            if (dLocationExtraVDRInfo != null) {
                // Slope status 0 sends TUNNEL_OUT and 1 sends TUNNEL_IN; any other value sends
                // nothing.
                when (dLocationExtraVDRInfo.slopeStatus) {
                    0 -> {
                        slopeStatusCallBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    1 -> {
                        slopeStatusCallBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                    }
                    else -> {
                    }
                }
            }
        }
        for (lowConfidenceStatusCallBack in mLowConfidenceStatusCallBackList) {
            val dLocationExtra: DLocationExtraVDRInfo? = location?.getDLocationExtra(
                DLocationExtraVDRInfo::class.java)
            if (dLocationExtra != null) {
                // Status 0 is reported as HIGH confidence and 1 as LOW; any other value sends
                // nothing.
                when (dLocationExtra.lowConfidenceStatus) {
                    0 -> {
                        lowConfidenceStatusCallBack.onLowConfidenceStatusChanged(
                            LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        lowConfidenceStatusCallBack.onLowConfidenceStatusChanged(
                            LowConfidenceStatusEnum.LOW)
                    }
                    else -> {
                    }
                }
            }
        }
        for (gnssCalResultCallBack in mGnssCalResultCallBackCallBackList) {
            // Looked up in the extra map by the class's full name and cast with as?, so a missing
            // entry or an object of another type gives null, and the callback is skipped.
            val dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo? =
                location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            if (dLocationExtraGNSSCalInfo != null) {
                gnssCalResultCallBack.onGnssCalResultChanged(dLocationExtraGNSSCalInfo)
            }
        }
    }

    /**
     * Only clears the flag and posts no native stop, unlike stop.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }

    override fun getServiceProvider(): Provides? {
        return super.getServiceProvider()
    }

    /**
     * stop clears isRunning, so the start that follows is not skipped and posts a fresh
     * initialisation after the stop task.
     */
    override fun reStart() {
        stop()
        start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    /**
     * Removes the listener both from the superclass and from the local set that receives
     * dispatched locations.
     */
    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    /**
     * Registers with the superclass and in the local dispatch set; a duplicate add leaves one
     * entry.
     */
    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    override fun start() {
        if (isRunning.get()) {
            return
        }

        // Configuration is read on the dispatcher thread when the task runs, not when start is
        // called.
        vdrThreadDispatcher().post {
            val isUseGnss: Boolean = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion: Int = ApolloProxy.getInstance().config.fusionVersion
            val is84: Boolean = ApolloProxy.getInstance().config.is84
            LogHelper.log("ESKF start isMinSystem=${FlpConfig.isMinSystem}, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            JniUtils.initWrapper(
                -2,
                false,
                FlpConfig.isMinSystem,
                isUseGnss,
                fusionVersion,
                is84
            )
            JniUtils.startVDR()
            // The ephemeris path is passed only after VDR has started, and only when one has been
            // recorded.
            if (Utils2.sLastSuccessEphemerisFilePath.isNotEmpty())
                JniUtils.setEphFilePath(Utils2.sLastSuccessEphemerisFilePath)
            // Each start registers a new anonymous listener that sends native locations into
            // locationOutPutStrategy.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
        }
        // Set right after posting, so a second start made before the posted task runs returns
        // early.
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        // The native stop runs on the dispatcher thread, while the flag is cleared at once on the
        // caller's thread.
        vdrThreadDispatcher().post {
            LogHelper.log("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }
}

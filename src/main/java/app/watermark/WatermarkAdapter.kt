/*
 * Gates watermark display and refresh behind a one-time init and an enable check on the callback's
 * config. init must succeed first; until then isEnable returns false, and showWatermark and
 * refresh return without touching WatermarkManager. After init, the enable config is re-read from
 * the stored protocol on every call.
 */
package app.watermark

import androidx.annotation.MainThread
import app.watermark.callback.GlobalConfigProtocol
import app.watermark.callback.WatermarkCallback
import app.watermark.manager.WatermarkManager
import com.didiglobal.watermark.utils.EnableChecker
import com.didiglobal.watermark.utils.Logger

object WatermarkAdapter {
    const val TAG = "WatermarkAdapter"

    /**
     * Set only after init's enable check passes, so a rejected init can be retried.
     */
    private var isInit = false

    private var mProtocol: WatermarkCallback? = null

    @MainThread
    fun showWatermark(isShow: Boolean) {
        val isEnable = isEnable()
        Logger.d(TAG, " showWatermark isShow:$isShow isEnable: $isEnable")
        if (!isEnable) {
            return
        }

        WatermarkManager.config(isShow)
    }

    @MainThread
    fun refresh() {
        val isEnable = isEnable()
        Logger.d(TAG, " refresh isEnable: $isEnable")
        if (!isEnable) {
            return
        }

        WatermarkManager.refresh()
    }

    fun isEnable(): Boolean {
        if (!isInit) {
            return false
        }
        // mProtocol is assigned together with isInit, so it is non-null here.
        if (EnableChecker.isEnabled(mProtocol?.getEnableConfig())) {
            return true
        }
        return false
    }

    @MainThread
    fun init(protocol: WatermarkCallback) {
        Logger.d(TAG, "init start")
        // Later init calls are ignored, keeping the first accepted protocol.
        if (isInit) {
            return
        }

        // Only initialize when the protocol's configuration allows it
        if (!EnableChecker.isEnabled(protocol.getEnableConfig())) {
            return
        }
        isInit = true
        mProtocol = protocol

        val globalConfigProtocol = GlobalConfigProtocol(protocol)
        Logger.d(TAG, "gen globalConfigProtocol: $globalConfigProtocol")
        WatermarkManager.init(globalConfigProtocol)
        Logger.d(TAG, "init end")
    }
}

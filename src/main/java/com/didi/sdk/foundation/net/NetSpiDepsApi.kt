/*
 * Exposes static helpers that forward the host list, debug flag, user id, context and tip display
 * to the callback held by NetRequestManager, and forward logging and config lookups to ApiLogger
 * and QuavaRa; each callback-backed getter yields null, or false, while no callback is set.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.QuavaRa

class NetSpiDepsApi {
    companion object {
        /**
         * The logger is fetched on the first log call, not when the class loads.
         */
        private val logger by lazy {
            ApiLogger.getInstance()
        }

        private val quavaRa by lazy {
            QuavaRa.getInstance()
        }

        /**
         * The callback is read on every call, so a callback set later is picked up.
         */
        @JvmStatic
        fun getHostList(): List<String>? = NetRequestManager.getInstance().initCallBack?.hostList

        @JvmStatic
        fun isDebuggable(): Boolean = NetRequestManager.getInstance().initCallBack?.isDebuggable ?: false

        @JvmStatic
        fun getUserId(): String? = NetRequestManager.getInstance().initCallBack?.userId

        @JvmStatic
        fun getAppContext(): Context? = NetRequestManager.getInstance().initCallBack?.appContext

        @JvmStatic
        fun showTips(tipsMsg: String?) {
            // This does nothing when no callback is registered.
            NetRequestManager.getInstance().initCallBack?.showTips(tipsMsg)
        }

        @JvmStatic
        @JvmOverloads
        fun info(msg: String?, throwable: Throwable? = null) {
            logger.info(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun debug(msg: String?, throwable: Throwable? = null) {
            logger.debug(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun warn(msg: String?, throwable: Throwable? = null) {
            logger.warn(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun error(msg: String?, throwable: Throwable? = null) {
            logger.error(msg, throwable)
        }

        @JvmStatic
        fun getConfigItem(name: String) = quavaRa.getConfigItem(name)
    }
}

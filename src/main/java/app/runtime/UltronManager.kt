/*
 * Starts the Ultron library loader, filling in a logger, an event tracker and a library filter
 * wherever the caller's config leaves them null, then runs the loader synchronously or
 * asynchronously. initAsync writes the two flags before starting the loader, from the async-cache
 * switch and the requested mode. The listener methods pass straight through to UltronInitializer.
 */
package app.runtime

import android.content.Context
import android.util.Log
import com.didi.sdk.logging.LoggerFactory
import com.didi.tools.ultron.loader.EventTracker
import com.didi.tools.ultron.loader.SoLoadFilter
import com.didi.tools.ultron.loader.UltronInitializer
import com.didi.tools.ultron.loader.UltronLoadListener
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import logging.LogSink
import ultronlog.UltronLogger

object UltronManager {

    /**
     * Set by each initAsync call from AsyncCacheSwitch.
     */
    var enableAsyncCache = false
    /**
     * Set by each initAsync call from its isAsyncInit argument, even when the async path is not
     * taken.
     */
    var enableAsync: Boolean = false

    /**
     * init ultron
     *
     * @param context context
     * @param config ultron config
     * @param isAsyncInit IOThread init
     * @param initFinishedCallback init callback
     */
    @JvmOverloads
    @JvmStatic
    @Synchronized
    fun initAsync(
        context: Context,
        config: UltronInitializer.Config? = null,
        isAsyncInit: Boolean = false,
        initFinishedCallback: (() -> Unit)? = null
    ) {
        // Because of @Synchronized, concurrent calls run one at a time, so the flags are never
        // written by two calls at once.
        val currentTime = System.currentTimeMillis()
        UltronManager.enableAsyncCache = AsyncCacheSwitch.isEnabled(context)
        UltronManager.enableAsync = isAsyncInit

        // Omega event tracker
        val tracker: EventTracker = object : EventTracker {
            override fun trackEvent(key: String, info: Map<String, Any>) {
                Omega.trackEvent(key, info)
            }
        }

        // so filter controlled by the Apollo toggle
        val libraryFilter: SoLoadFilter = object : SoLoadFilter {
            override fun isAllowed(soname: String): Boolean {
                var allow = false
                // A library loads only if this toggle is on and the experiment parameter keyed by
                // its so name equals 1. A missing parameter defaults to 1 and is allowed, a
                // parameter of 0 blocks that library, and a toggle that is off blocks every
                // library.
                val toggle = Apollo.getToggle("app_ultron_so", true)
                if (toggle.allow()) {
                    val expt = toggle.getExperiment()
                    val adopt = expt.getParam<Int>(soname, 1)
                    allow = adopt != null && adopt == 1
                }
                return allow
            }
        }

        // log printer
        val logger: UltronLogger = object : UltronLogger(3) {
            // Every level is written to the "Ultron" LogSink and the tag is dropped; verbose is
            // written at debug level.
            private val logger: LogSink =
                LoggerFactory.getLogger("Ultron", "ultron")

            override fun verbose(tag: String, message: String, vararg tr: Throwable) {
                logger.debug(formatMessage(tr, message))
            }

            override fun warn(tag: String, message: String, vararg tr: Throwable) {
                logger.warn(formatMessage(tr, message))
            }

            override fun info(tag: String, message: String, vararg tr: Throwable) {
                logger.info(formatMessage(tr, message))
            }

            override fun debug(tag: String, message: String, vararg tr: Throwable) {
                logger.debug(formatMessage(tr, message))
            }

            override fun error(tag: String, message: String, vararg tr: Throwable) {
                logger.error(formatMessage(tr, message))
            }

            private fun formatMessage(tr: Array<out Throwable>, message: String): String {
                // Only the first throwable's stack trace is appended, so "load failed" with two
                // throwables becomes "load failed error:" plus the first trace.
                return if (tr.isNotEmpty()) {
                    val stackError = Log.getStackTraceString(tr[0])
                    message + " error:" + stackError
                } else {
                    message
                }
            }
        }
        // Each null field of a caller config is replaced by the default built above. copy takes
        // its arguments by position, in logger, tracker, filter order.
        val ultronConfig = if (config == null) {
            UltronInitializer.Config(logger, tracker, libraryFilter)
        } else {
            config.copy(
                config.logger ?: logger,
                config.tracker ?: tracker,
                config.soLoadFilter ?: libraryFilter
            )
        }

        logger.info("{ultron_opt_IOThread}", "enableAsyncCache is $enableAsyncCache")
        // The async path needs both the request and the switch; isAsyncInit true with the switch
        // off still runs initSync.
        if (isAsyncInit && enableAsyncCache) {
            UltronInitializer.initAsync(context, ultronConfig, initFinishedCallback)
        } else {
            UltronInitializer.initSync(context, ultronConfig, initFinishedCallback)
        }
        // This is the time spent on the calling thread, from entry until the chosen init call
        // returns.
        val costTime = System.currentTimeMillis() - currentTime
        logger.info("{ultron_opt_IOThread}", "ultron init UI_Thread cost: $costTime ms")
    }

    /**
     * 添加监听器
     *
     * @param listener
     */
    fun addListener(listener: UltronLoadListener) {
        // Adds the listener to UltronInitializer.
        UltronInitializer.addListener(listener)
    }

    /**
     * 移除监听器
     *
     * @param listener
     */
    fun removeListener(listener: UltronLoadListener) {
        // Removes the listener from UltronInitializer.
        UltronInitializer.removeListener(listener)
    }
}

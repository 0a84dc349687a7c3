// Stand-in for the maker's Ultron .so loader SDK (com.didi.tools.ultron.loader.UltronInitializer): keeps
// the config it was initialised with; loadLibrary() asks the config's filter, loads an allowed library
// with System.loadLibrary, tracks the outcome and tells the listeners. Async init runs on a background thread.
package com.didi.tools.ultron.loader

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import ultronlog.UltronLogger

object UltronInitializer {

    data class Config(
        val logger: UltronLogger?,
        val tracker: EventTracker?,
        val soLoadFilter: SoLoadFilter?
    )

    @Volatile
    var config: Config? = null
        private set

    private val listeners = CopyOnWriteArrayList<UltronLoadListener>()

    @JvmStatic
    fun initSync(context: Context, config: Config, callback: (() -> Unit)?) {
        this.config = config
        config.logger?.info("Ultron", "init ${context.packageName}")
        callback?.invoke()
    }

    @JvmStatic
    fun initAsync(context: Context, config: Config, callback: (() -> Unit)?) {
        Thread({ initSync(context, config, callback) }, "ultron-init").start()
    }

    @JvmStatic
    fun addListener(listener: UltronLoadListener) {
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: UltronLoadListener) {
        listeners.remove(listener)
    }

    /** Loads one library if the filter allows it; false when refused or not found. */
    @JvmStatic
    fun loadLibrary(soname: String): Boolean {
        val current = config
        val allowed = current?.soLoadFilter?.isAllowed(soname) ?: true
        val success = allowed && try {
            System.loadLibrary(soname)
            true
        } catch (e: Throwable) {
            current?.logger?.warn("Ultron", "load $soname failed", e)
            false
        }
        current?.tracker?.trackEvent("ultron_so_load", mapOf("so" to soname, "allowed" to allowed, "success" to success))
        for (listener in listeners) {
            listener.onLoad(soname, success)
        }
        return success
    }
}

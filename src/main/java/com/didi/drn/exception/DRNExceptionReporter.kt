/*
 * Logs each report, hands it to the container it names, then to every listener in turn, all on the
 * caller's thread.
 */
package com.didi.drn.exception

import android.util.Log
import com.didi.drn.exception.report.ExceptionReport
import java.util.concurrent.CopyOnWriteArrayList

/**
 * DRN 异常上报：记日志，并交给出错容器与已注册的监听者。
 */
object DRNExceptionReporter {

    fun interface Listener {
        fun onException(report: ExceptionReport)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        // A listener added twice is kept once; the copy-on-write list lets listeners unregister
        // while a report runs.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun report(report: ExceptionReport) {
        // optBoolean yields false when isFatal is absent.
        Log.e("DRNException", "isFatal=${report.extras.optBoolean("isFatal")}", report.exception)
        report.container?.onException(report)
        for (listener in listeners) {
            listener.onException(report)
        }
    }
}

/*
 * A single handler thread started lazily: the first vdrThreadDispatcher call starts it, and later
 * calls share its Handler.
 */
package com.didi.flp.v3

import android.os.Handler
import android.os.HandlerThread

/**
 * VDR 专用线程：传感器数据与原生 VDR 调用都在这一线程上按顺序执行。
 */
private val vdrThread: HandlerThread by lazy {
    HandlerThread("flp-vdr").apply { start() }
}

private val vdrHandler: Handler by lazy { Handler(vdrThread.looper) }

fun vdrThreadDispatcher(): Handler = vdrHandler

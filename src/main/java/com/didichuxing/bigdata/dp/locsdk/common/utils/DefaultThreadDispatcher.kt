/*
 * Exposes one lazily created single-thread executor, so submitted tasks run one after another in
 * submission order.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 定位 SDK 的后台线程：单线程顺序执行提交的任务
 */
private val threadDispatcher: Executor by lazy {
    // Daemon thread, so it does not keep the process from exiting.
    Executors.newSingleThreadExecutor { r -> Thread(r, "locsdk-dispatcher").apply { isDaemon = true } }
}

fun getDispatcher(): Executor = threadDispatcher

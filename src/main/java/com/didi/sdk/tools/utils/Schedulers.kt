/*
 * Holds the app-wide thread pools and the main-thread Handler. SchedulerProvider creates each of
 * them lazily on first use. submit, execute and runOnBackground all run their work on the cached
 * io pool. scheduleAtFixedRate uses the two-thread scheduled pool.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 全局线程调度：io、单线程、cpu、定时线程池以及主线程 Handler
 */
object Schedulers {

    object SchedulerProvider {
        private val io: ExecutorService by lazy { Executors.newCachedThreadPool() }
        private val single: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
        /**
         * Uses at least two threads even on one core, e.g. 1 core gives 2 threads and 8 cores give
         * 8.
         */
        private val cpu: ExecutorService by lazy {
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
        }
        /**
         * Two core threads are shared by every fixed-rate task submitted through this object.
         */
        private val scheduled: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(2) }
        private val main: Handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun ioExecutor(): ExecutorService = io

        @JvmStatic
        fun singleExecutor(): ExecutorService = single

        @JvmStatic
        fun cpuExecutor(): ExecutorService = cpu

        @JvmStatic
        fun scheduledExecutor(): ScheduledExecutorService = scheduled

        @JvmStatic
        fun mainHandler(): Handler = main
    }

    /** 在 io 线程池中提交任务 */
    @JvmStatic
    fun submit(task: Runnable): Future<*>? = SchedulerProvider.ioExecutor().submit(task)

    /** 在 io 线程池中执行任务 */
    @JvmStatic
    fun execute(task: Runnable) {
        SchedulerProvider.ioExecutor().execute(task)
    }

    /**
     * Same as execute.
     */
    @JvmStatic
    fun runOnBackground(task: Runnable) {
        execute(task)
    }

    /**
     * Times are in milliseconds. The returned future is the handle for cancelling the repeat. As
     * with any ScheduledExecutorService, an exception thrown by the task stops its later runs.
     */
    @JvmStatic
    fun scheduleAtFixedRate(task: Runnable, initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*> {
        return SchedulerProvider.scheduledExecutor()
            .scheduleAtFixedRate(task, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)
    }
}

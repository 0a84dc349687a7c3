/*
 * Runs tasks on two lazily created shared executors: executeSerially uses a single worker, so
 * tasks run one at a time in submit order, while executeCached starts or reuses threads so tasks
 * may run at once.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {

    public static volatile ExecutorService singleThreadExecutor;
    public static volatile ExecutorService cachedExecutor;

    public static void executeSerially(Runnable runnable) {
        // A shut-down or terminated pool is replaced rather than reused, since execute on it would
        // reject the task.
        if (singleThreadExecutor == null || singleThreadExecutor.isShutdown() || singleThreadExecutor.isTerminated()) {
            singleThreadExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        singleThreadExecutor.execute(runnable);
    }

    public static void executeCached(Runnable runnable) {
        if (cachedExecutor == null || cachedExecutor.isShutdown() || cachedExecutor.isTerminated()) {
            cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        cachedExecutor.execute(runnable);
    }
}

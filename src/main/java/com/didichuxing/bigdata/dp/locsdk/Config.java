/*
 * Holds the location SDK's process-wide debug flag. It is volatile, so a change made on one thread
 * is seen by the others.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 定位 SDK 运行配置
 */
public final class Config {

    private static volatile boolean debug = false;

    private Config() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}

package com.peltelin.driver.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * 内存信息：本进程占用（KB，PSS），系统可用与总内存（字节）。
 */
public final class MemoryUtil {

    private MemoryUtil() {
    }

    public static long getConsumedMemory() {
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        return info.getTotalPss();
    }

    public static long getAvailableMemory() {
        return systemMemoryInfo().availMem;
    }

    public static long getTotalMemory() {
        return systemMemoryInfo().totalMem;
    }

    private static ActivityManager.MemoryInfo systemMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) HHDriverApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }
}

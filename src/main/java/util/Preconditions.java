/*
 * Logs a message under the "Preconditions" tag when a condition is false; execution always
 * continues.
 */
package util;

import android.util.Log;

/**
 * 前置条件检查：条件不成立时记录错误日志，不抛出异常。
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            Log.e("Preconditions", message);
        }
    }
}

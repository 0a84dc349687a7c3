// Stand-in for the maker's SDK UI-thread helper: runs at once on the main thread, else posts to it.
package com.didi.sdk.util;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadUtils() {
    }

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}

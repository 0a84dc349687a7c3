package com.didichuxing.pkg.download.debug;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Stands in for the package-download SDK's debug switch: true when the running app is a
 * debuggable build.
 */
public final class DebugProperties {

    private DebugProperties() {
    }

    public static boolean isApkInDebug() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            return false;
        }
    }
}

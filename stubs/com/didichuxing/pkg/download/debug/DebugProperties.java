package com.didichuxing.pkg.download.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didichuxing.pkg.download.core.DownloadMgr;

/**
 * Stands in for the package-download SDK's debug switch: true when the app the SDK was
 * initialised with is a debuggable build.
 */
public final class DebugProperties {

    private DebugProperties() {
    }

    public static boolean isApkInDebug() {
        Context context = DownloadMgr.context();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}

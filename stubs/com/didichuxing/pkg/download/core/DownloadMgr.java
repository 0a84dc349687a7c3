package com.didichuxing.pkg.download.core;

import android.content.Context;

/**
 * Stands in for the package-download SDK's manager: holds the application context and version
 * name it is initialised with.
 */
public final class DownloadMgr {

    private static final DownloadMgr INSTANCE = new DownloadMgr();

    private Context context;
    private String appVersionName = "";

    private DownloadMgr() {
    }

    public static DownloadMgr getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appVersionName) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        INSTANCE.appVersionName = appVersionName;
    }

    /** The context given to init, or null before it. */
    public static Context context() {
        return INSTANCE.context;
    }

    public String getAppVersionName() {
        return appVersionName;
    }
}

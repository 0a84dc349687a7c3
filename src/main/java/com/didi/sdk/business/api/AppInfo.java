/*
 * Reads app facts from the application Context that AppHolder gives on each call, and falls back
 * to a neutral value when there is none: empty strings, version code 0 and not debuggable. Version
 * code and name share packageInfo, which asks the package manager for this app's own package and
 * turns any failure into null.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * 应用信息：名称、包名、版本号、是否可调试，读自当前应用。
 */
public final class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppHolder.getInstance().getAppContext();
    }

    public String getAppName() {
        Context context = context();
        if (context == null) {
            return "";
        }
        // The label comes from the package manager for this app's ApplicationInfo; a null label
        // gives an empty string.
        CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        return label == null ? "" : label.toString();
    }

    public String getPackageName() {
        Context context = context();
        return context == null ? "" : context.getPackageName();
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 渠道号：取自应用 meta-data "CHANNEL"，没有时为空串。
     */
    public String getChannelId() {
        Context context = context();
        if (context == null || context.getApplicationInfo().metaData == null) {
            return "";
        }
        // metaData values may be numbers or strings, so String.valueOf turns either into text; an
        // integer 10 becomes "10".
        Object channel = context.getApplicationInfo().metaData.get("CHANNEL");
        return channel == null ? "" : String.valueOf(channel);
    }

    public boolean isDebuggable() {
        Context context = context();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private PackageInfo packageInfo() {
        Context context = context();
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 requests no extra sections; a missing package or any other exception gives
            // null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}

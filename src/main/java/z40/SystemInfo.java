/*
 * Collects app and device details for an upgrade request. App-level values come from the current
 * Application, found by reflection, and from its package info. Each of these falls back to 0 or an
 * empty string when either source is unavailable. Device values are read straight from Build and
 * need no application.
 */
package z40;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 升级请求用到的应用与设备信息，取自当前进程的 Application。
 */
public class SystemInfo {

    /**
     * Package-private so NetworkUtils can share the same reflective lookup; it returns null when
     * ActivityThread or its method cannot be reached.
     */
    static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Any lookup failure gives null, which the public getters turn into 0 or "".
     */
    private static PackageInfo packageInfo() {
        Application app = app();
        if (app == null) {
            return null;
        }
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        // getLongVersionCode joins versionCode with versionCodeMajor, so the value is a long.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // A null versionName also gives an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 应用名取包名的最后一段，例如 com.example.driver → driver。
     */
    public static String getAppName() {
        Application app = app();
        if (app == null) {
            return "";
        }
        String pkg = app.getPackageName();
        // When the package name has no dot, lastIndexOf gives -1 and the whole name is returned.
        return pkg.substring(pkg.lastIndexOf('.') + 1);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 屏幕像素，形如 "1080*1920"。
     */
    public static String getPixels() {
        Application app = app();
        if (app == null) {
            return "";
        }
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        // Reads the application's current display metrics, width first; for example, 1080 by 2340
        // gives "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getCpu() {
        return Build.HARDWARE;
    }

    public static String getCpuAbi() {
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the primary ABI; an empty array
        // gives "".
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}

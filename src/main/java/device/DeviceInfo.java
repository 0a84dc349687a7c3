/*
 * Static helpers that read device and app facts from Build, the Context and the package manager.
 * Several methods are aliases: model and getDeviceModel both return getModel, and getOsVersion in
 * both forms returns androidVersion. Most getters turn a null Context or a null Build field into
 * an empty string instead of throwing. getAppUniId is the only method that writes state; it
 * persists a generated id in shared preferences.
 */
package device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * 设备与应用信息
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** 当前时间（毫秒） */
    public static long now() {
        return System.currentTimeMillis();
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String model() {
        return getModel();
    }

    public static String getDeviceModel() {
        return getModel();
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String brand() {
        return getBrand();
    }

    public static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getManufacturer() {
        return manufacturer();
    }

    public static String androidVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return androidVersion();
    }

    public static String getOsVersion(Context context) {
        // The context argument is not read, so the result always equals getOsVersion().
        return androidVersion();
    }

    /**
     * 应用内设备标识：首次取用时生成并存入应用私有存储，之后不变
     */
    public static String getAppUniId(Context context) {
        // A null context returns an empty string and stores nothing.
        if (context == null) {
            return "";
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String id = prefs.getString("app_uni_id", null);
        // Only the first call after install generates a UUID; later calls read the stored value.
        // apply saves in the background but updates the in-memory preferences at once, so the next
        // call in the same process already sees the id.
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("app_uni_id", id).apply();
        }
        return id;
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        // Without ApplicationInfo the name is empty and the package manager is not asked.
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            return "";
        }
        // Any lookup failure, such as the package not being found, yields an empty version string.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当前应用是否为可调试（debug）包；取不到应用时为 false。
     */
    public static boolean isDebug() {
        Application app = currentApplication();
        // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute. The app comes from
        // currentApplication, so this needs no Context.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 当前进程是否不在前台。
     */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills info for the calling process. Any importance other than
        // FOREGROUND, including visible, counts as background.
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    static Application currentApplication() {
        try {
            // ActivityThread.currentApplication is reached through reflection. Any Throwable
            // returns null, so isDebug then reports false.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 当前进程运行的 ABI：64 位进程取 SUPPORTED_64_BIT_ABIS 的首项，否则取 SUPPORTED_32_BIT_ABIS 的首项。
     */
    public static String getAbi(Context context) {
        String[] abis = android.os.Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        // When the chosen list is null or empty, the older Build.CPU_ABI value is returned. A
        // 32-bit process on a 64-bit device gets the first 32-bit ABI. The context parameter is
        // not read.
        return abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }
}

package device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

/**
 * 设备与应用信息。
 */
public class DeviceInfo {

    /**
     * 当前应用是否为可调试（debug）包；取不到应用时为 false。
     */
    public static boolean isDebug() {
        Application app = currentApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 设备型号，例如 "Pixel 7"。
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 当前进程是否不在前台。
     */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}

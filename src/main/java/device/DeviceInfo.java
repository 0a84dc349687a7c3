package device;

import android.app.Application;
import android.content.pm.ApplicationInfo;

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

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }
}

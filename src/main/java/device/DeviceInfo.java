package device;

import android.app.Application;
import android.content.Context;
import android.os.Build;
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

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String androidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 当前进程运行的 ABI：64 位进程取 SUPPORTED_64_BIT_ABIS 的首项，否则取 SUPPORTED_32_BIT_ABIS 的首项。
     */
    public static String getAbi(Context context) {
        String[] abis = android.os.Process.is64Bit() ? Build.SUPPORTED_64_BIT_ABIS : Build.SUPPORTED_32_BIT_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }
}

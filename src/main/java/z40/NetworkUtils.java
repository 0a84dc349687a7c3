/*
 * Classifies the active network as "WIFI", "MOBILE" or "NONE" through the system connectivity
 * service.
 */
package z40;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络类型："WIFI"、"MOBILE"、无网络时 "NONE"。
 */
public class NetworkUtils {

    public static String getNetworkType() {
        Application app = SystemInfo.app();
        if (app == null) {
            // When no application is found, the result is the same as having no network.
            return "NONE";
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Every connected type other than Wi-Fi, Ethernet for example, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}

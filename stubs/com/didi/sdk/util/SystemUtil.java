// Stand-in for the maker's system-info helper: the device IMEI ("" when the system refuses it), the app's
// version name, the device model and the install channel; init keeps the application context.
package com.didi.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class SystemUtil {
    private static volatile Context appContext;
    private static volatile String channelId = "";

    private SystemUtil() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String getIMEI() {
        return appContext == null ? "" : getIMEI(appContext);
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        return android.os.Build.MODEL == null ? "" : android.os.Build.MODEL;
    }

    /** The install channel the host sets; "" when none. */
    public static String getChannelId() {
        return channelId;
    }

    public static void setChannelId(String channel) {
        channelId = channel == null ? "" : channel;
    }

    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}

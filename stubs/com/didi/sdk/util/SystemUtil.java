// Stand-in for the maker's system-info helper: the device IMEI, "" when the system refuses it.
package com.didi.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class SystemUtil {
    private SystemUtil() {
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

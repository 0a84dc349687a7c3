// Stand-in for the maker's payment page SDK: opening its native web page is recorded (URL and
// token of the last one); no page is shown.
package com.fin.pay.pay;

import android.content.Context;

public final class FinPayPageSDK {

    private static volatile String lastUrl;
    private static volatile String lastToken;

    private FinPayPageSDK() {
    }

    public static void openNativeWeb(Context context, String url, String token, Object extra) {
        lastUrl = url;
        lastToken = token;
    }

    public static String getLastUrl() {
        return lastUrl;
    }

    public static String getLastToken() {
        return lastToken;
    }
}

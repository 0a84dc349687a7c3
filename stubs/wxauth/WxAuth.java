// Stands in for the WeChat sign-in SDK (asks the WeChat app for an authorisation code for an app id).
// WeChat is not on this host, so every request answers "not available"; no code is ever given.
package wxauth;

import android.content.Context;

public final class WxAuth {

    public interface Callback {
        void onAuthCode(String authCode);

        void onUnavailable();
    }

    private WxAuth() {
    }

    public static void requestAuthCode(Context context, String appId, Callback callback) {
        callback.onUnavailable();
    }
}

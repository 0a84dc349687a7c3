package net;

import android.net.Uri;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口地址工具：公共参数 q（设备与系统信息的 JSON）附加在地址上。
 */
public final class NetUtils {
    private NetUtils() {
    }

    public static String getQParam() {
        JSONObject q = new JSONObject();
        try {
            q.put("model", Build.MODEL);
            q.put("os", "Android");
            q.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException ignore) {
            // keys are constant strings
        }
        return q.toString();
    }

    public static String buildUrl(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("q", getQParam()).build().toString();
    }
}

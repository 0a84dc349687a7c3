/*
 * Singleton that owns the single parameter map used for upgrade requests. fillAll fills the map
 * through ParameterFiller. getParams then stamps the immediately flag and returns that same shared
 * map, not a copy.
 */
package app.upgrade;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParameterHelper {

    public volatile static ParameterHelper instance;
    public static final String tag = "UpgradeSDK_ParameterHelper";
    /**
     * Static flag set by the first fillAll; getParams adds the immediately key only after it is
     * set.
     */
    public static boolean initialized = false;

    public Map<String, String> params;
    public ParameterFiller filler;

    public ParameterHelper() {
        params = new HashMap<>();
        filler = new ParameterFiller();
    }

    public static ParameterHelper getInstance() {
        if (instance == null) {
            synchronized (ParameterHelper.class) {
                if (instance == null) {
                    instance = new ParameterHelper();
                }
            }
        }
        return instance;
    }

    public void fillAll(Context context) {
        // Common and device parameters are only collected once
        if (!initialized) {
            filler.fillCommonParams(context, params);
            filler.fillDeviceParams(context, params);
        }
        // Config values are refreshed on every call.
        filler.fillConfigParams(params);
        initialized = true;
    }

    public Map<String, String> getParams(boolean immediate) {
        if (initialized && params != null) {
            params.put(ParamKeys.immediatelyKey, immediate ? "1" : "0");
        }
        return params;
    }
}

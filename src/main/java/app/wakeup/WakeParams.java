/*
 * Collects wake-up settings in a raw HashMap under string keys; getParams hands back the live map,
 * not a copy, and toString prints it.
 */
package app.wakeup;

import java.util.HashMap;

public class WakeParams {

    public HashMap params = new HashMap();

    /**
     * 是否使用mic录音
     */
    public static final String useMicKey = "useMic";

    public static final String dataPathKey = "dataPath";

    public static final String channelConfigKey = "channelConfig";


    /**
     * Stores a Boolean under the same key that startListening reads with optBoolean, where a
     * missing value means true.
     */
    public void setUseMic(boolean useMic) {
        params.put(useMicKey, useMic);
    }

    public void setDataPath(String dataPath) {
        params.put(dataPathKey, dataPath);
    }

    public void putString(String key, String value) {
        params.put(key, value);
    }

    public void putInt(String key, int value) {
        params.put(key, value);
    }

    public HashMap getParams() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}

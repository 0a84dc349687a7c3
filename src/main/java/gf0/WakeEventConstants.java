/*
 * Contract for a wake-event manager: shared default JSON params, listener add and remove, and
 * sending events with a byte slice.
 */
package gf0;

import org.json.JSONObject;

/**
 * 唤醒事件管理的约定：默认参数与监听、下发事件的方法。
 */
public interface WakeEventConstants {
    JSONObject DEFAULT_PARAMS = new JSONObject();

    void addListener(WakeEventListener listener);

    void removeListener(WakeEventListener listener);

    void sendOnWorkThread(String name, String params, byte[] data, int offset, int length);
}

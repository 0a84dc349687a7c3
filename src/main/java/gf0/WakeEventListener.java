/*
 * Callback that receives a wake event's name, its JSON params and a byte slice.
 */
package gf0;

/**
 * 唤醒事件监听：事件名、json 参数与可选的数据段。
 */
public interface WakeEventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}

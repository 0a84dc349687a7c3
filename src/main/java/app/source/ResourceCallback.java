/*
 * Receives each configuration key and value as it is loaded.
 */
package app.source;

/**
 * 资源配置载入后的回调。
 */
public interface ResourceCallback {
    void onLoaded(String key, String value);
}

/*
 * Config entries come in through putConfig, loaders or raw streams, and each registered callback
 * is told about every entry.
 */
package app.source;

import java.io.InputStream;

import app.stream.StreamLoader;

/**
 * 资源来源：配置项、流加载器与载入回调。
 */
public interface ResourceSource {
    void putConfig(String key, String value);

    void addLoader(StreamLoader loader);

    void loadStream(InputStream stream);

    void registerCallback(ResourceCallback callback);
}

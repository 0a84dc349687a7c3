/*
 * Keeps one package's configuration in a concurrent map and tells registered callbacks about each
 * entry. Entries come from putConfig directly, from loadStream parsing properties text, or from
 * addLoader, which reads the loader's stream once when it is added and then closes it. Callbacks
 * registered later are not told about entries already stored.
 */
package app.streamimpl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import app.source.ResourceCallback;
import app.stream.ResourceManager;
import app.stream.StreamLoader;

/**
 * 某个包的资源管理：配置项以 key=value 保存；载入的流按 properties 格式读入配置，每项通知回调。
 */
public class DefaultResourceManager extends ResourceManager {
    public final Context context;
    public final String packageName;
    public final Map<String, String> configs = new ConcurrentHashMap<>();
    public final List<StreamLoader> loaders = new ArrayList<>();
    public final List<ResourceCallback> callbacks = new ArrayList<>();

    public DefaultResourceManager(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void putConfig(String key, String value) {
        configs.put(key, value);
        // Stores before notifying, so a callback reading configs sees the new value; a repeated
        // key overwrites the value and notifies again.
        notifyLoaded(key, value);
    }

    @Override
    public synchronized void addLoader(StreamLoader loader) {
        loaders.add(loader);
        // A null stream only records the loader; nothing is read.
        InputStream stream = loader.getStream();
        if (stream != null) {
            try {
                loadStream(stream);
            } finally {
                // The loader closes its stream even when parsing throws.
                loader.closeStream();
            }
        }
    }

    @Override
    public void loadStream(InputStream stream) {
        Properties properties = new Properties();
        try {
            properties.load(stream);
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, and no entry from that stream is
            // stored, because putConfig runs only after load returns.
            throw new IllegalStateException("读取配置流失败", e);
        }
        // Property keys come out in no fixed order, so callbacks cannot rely on file order.
        for (String key : properties.stringPropertyNames()) {
            putConfig(key, properties.getProperty(key));
        }
    }

    @Override
    public synchronized void registerCallback(ResourceCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Shares the lock with registerCallback and addLoader, so the list is not changed while it is
     * walked; callbacks run while the lock is held.
     */
    private synchronized void notifyLoaded(String key, String value) {
        for (ResourceCallback callback : callbacks) {
            callback.onLoaded(key, value);
        }
    }
}

/*
 * Keeps one ResourceManager per package name in a shared static map and creates a
 * DefaultResourceManager on the first request for a package. Subclasses supply config storage,
 * loader registration, stream loading and callback registration declared by ResourceSource. Lookup
 * and creation run under one lock, so concurrent callers asking for the same package get the same
 * instance.
 */
package app.stream;

import android.content.Context;

import app.streamimpl.DefaultResourceManager;

import app.source.ResourceCallback;
import app.source.ResourceSource;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class ResourceManager implements ResourceSource {

    public static final Map<String, ResourceManager> instances = new HashMap<>();
    public static final Object lock = new Object();

    public static ResourceManager getInstance(Context context) {
        // Prefers the application context and falls back to the given one when it is null; that
        // context is what a newly created manager receives.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return getInstanceForPackage(context, context.getPackageName());
    }

    public static ResourceManager getInstanceForPackage(Context context, String packageName) {
        synchronized (lock) {
            ResourceManager manager = instances.get(packageName);
            // The check and the put share the lock, so two threads cannot both create a manager
            // for one package.
            if (manager == null) {
                manager = new DefaultResourceManager(context, packageName);
                instances.put(packageName, manager);
            }
            return manager;
        }
    }

    @Override
    public abstract void putConfig(String key, String value);

    @Override
    public abstract void addLoader(StreamLoader loader);

    @Override
    public abstract void loadStream(InputStream stream);

    @Override
    public abstract void registerCallback(ResourceCallback callback);
}

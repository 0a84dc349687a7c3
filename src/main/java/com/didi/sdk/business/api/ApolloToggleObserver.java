/*
 * Reports an Apollo switch to a callback: observe calls back once right away with the current
 * toggle, then registers a listener that fetches the toggle again by name and calls back on each
 * cache load. A null callback returns before anything is read or registered.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Apollo 开关：观察某个开关时先用当前值回调一次，之后每次开关缓存加载完成再回调。
 */
public final class ApolloToggleObserver {

    private static final ApolloToggleObserver INSTANCE = new ApolloToggleObserver();

    public interface ToggleCallback {
        void onToggle(IToggle toggle);
    }

    private ApolloToggleObserver() {
    }

    public static ApolloToggleObserver getInstance() {
        return INSTANCE;
    }

    public void observe(String name, ToggleCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onToggle(Apollo.getToggle(name));
        Apollo.addOnCacheLoadedListener(() -> callback.onToggle(Apollo.getToggle(name)));
    }
}

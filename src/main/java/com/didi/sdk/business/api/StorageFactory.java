/*
 * Caches one SharedPreferencesStorage per name in a concurrent map. Each one is created with the
 * application context the first time its name is requested.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名称取得本地存储（SharedPreferences 实现）；同一名称只创建一次。
 */
public final class StorageFactory {

    private static final StorageFactory INSTANCE = new StorageFactory();

    private final Map<String, StorageService.Storage> storages = new ConcurrentHashMap<>();

    private StorageFactory() {
    }

    public static StorageFactory getInstance() {
        return INSTANCE;
    }

    public StorageService.Storage getPrefs(String name) {
        // Fast path: a storage that already exists is returned without creating anything.
        StorageService.Storage storage = storages.get(name);
        if (storage == null) {
            Context context = HHDriverApplication.getInstance();
            storage = new SharedPreferencesStorage(name, context, false, false);
            // If two threads create the same name at once, putIfAbsent keeps the first one stored
            // and the other thread adopts it. This way every caller for a name shares one
            // instance, and the extra object is dropped.
            StorageService.Storage old = storages.putIfAbsent(name, storage);
            if (old != null) {
                storage = old;
            }
        }
        return storage;
    }
}

/*
 * Delegates getStorage to StorageFactory.getPrefs, so both calls return the same cached Storage
 * instance for a given name.
 */
package com.didi.sdk.business.api;

/**
 * 存储管理：按名称返回本地存储，与 StorageFactory 共用同一批实例。
 */
public final class QuavaRaManager {

    private static final QuavaRaManager INSTANCE = new QuavaRaManager();

    private QuavaRaManager() {
    }

    public static QuavaRaManager getInstance() {
        return INSTANCE;
    }

    public StorageService.Storage getStorage(String name) {
        return StorageFactory.getInstance().getPrefs(name);
    }
}

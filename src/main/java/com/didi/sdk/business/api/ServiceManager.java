/*
 * Singleton registry of named Service objects and, through its UrlConfig, of named URL strings,
 * both held in concurrent maps. Registering a name again replaces the earlier entry, and a null
 * name on lookup returns null without reaching the map.
 */
package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 具名服务的登记处
 */
public final class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<String, ServiceProvider.Service> services = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerService(String name, ServiceProvider.Service service) {
        // ConcurrentHashMap rejects null keys and values, so a null name or service throws
        // NullPointerException here.
        services.put(name, service);
    }

    /** 没有登记时为 null */
    public ServiceProvider.Service getService(String name) {
        return name == null ? null : services.get(name);
    }

    /**
     * Created along with the manager, so every caller shares this one UrlConfig.
     */
    private final UrlConfig urlConfig = new UrlConfig();

    /** 按名称登记的接口地址 */
    public UrlConfig getUrlConfig() {
        return urlConfig;
    }

    /**
     * 具名 url 的登记处；没有登记的名称为 null
     */
    public static final class UrlConfig {
        private final Map<String, String> urls = new ConcurrentHashMap<>();

        public void putUrl(String name, String url) {
            // The same null rule applies: a null name or url throws, and a later put replaces the
            // earlier one.
            urls.put(name, url);
        }

        public String getUrl(String name) {
            return name == null ? null : urls.get(name);
        }
    }
}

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
        services.put(name, service);
    }

    /** 没有登记时为 null */
    public ServiceProvider.Service getService(String name) {
        return name == null ? null : services.get(name);
    }
}

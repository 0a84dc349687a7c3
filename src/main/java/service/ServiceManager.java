/*
 * Process-wide registry that lazily looks up a service implementation through ServiceLoader and
 * caches it per interface class.
 */
package service;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tz.ServiceLoader;

/**
 * 服务管理器
 */
public class ServiceManager {
    public static ServiceManager instance = new ServiceManager();
    public Map<Class, Object> services = new ConcurrentHashMap<Class, Object>();

    public static ServiceManager getInstance() {
        return instance;
    }

    /**
     * Returns a fresh loader iterator on each call; nothing here is cached.
     */
    public <S> Iterator<S> iterateServices(Class<S> clazz) {
        return ServiceLoader.load(clazz).iterator();
    }

    public <S> S getService(Class<S> clazz) {
        S service = (S) services.get(clazz);
        // Only the first provider found is kept. With no provider, null is returned and nothing is
        // cached, so later calls search again.
        if (service == null) {
            Iterator<S> it = ServiceLoader.load(clazz).iterator();
            if (it.hasNext()) {
                service = it.next();
                services.put(clazz, service);
            }
        }
        return service;
    }

}

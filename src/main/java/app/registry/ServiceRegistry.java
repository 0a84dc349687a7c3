/*
 * Builds one shared registry lazily through getInstance; its constructor walks the providers
 * loaded for ServiceHandler and keeps one, which getService then returns.
 */
package app.registry;

import java.util.Iterator;
import tz.ServiceLoader;

/**
 * Service Locator pattern
 */
public class ServiceRegistry {

    public static volatile ServiceRegistry instance;

    public ServiceHandler service;

    public ServiceRegistry() {
        loadService();
    }

    public static ServiceRegistry getInstance() {
        if (instance == null) {

            synchronized (ServiceHandler.class) {
                // The null check is repeated under the lock so two threads that both saw null
                // create only one registry.
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }

        }
        return instance;
    }

    public final void loadService() {
        Iterator<ServiceHandler> resolvers = ServiceLoader.load(ServiceHandler.class).iterator();
        // With no providers found, service stays null and getService returns null.
        while(resolvers.hasNext()) {
            service = resolvers.next(); // the last provider found wins
        }
    }


    public ServiceHandler getService() {
        return service;
    }

}

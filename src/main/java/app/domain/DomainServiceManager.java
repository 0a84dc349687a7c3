/*
 * Finds domain service implementations through a service loader, keys them by alias and passes
 * domain-suffix changes and switch events on to each of them. Suffix reads and writes go to the
 * static suffix store instead. One shared instance is reached through getInstance. loadServices
 * has to run before any notify call, because the notify methods only reach services already in the
 * map.
 */
package app.domain;

import android.content.Context;
import android.os.Bundle;

import com.didiglobal.domainservice.IDomainService;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import tz.ServiceLoader;
import provider.Provides;
import support.Logger;

public class DomainServiceManager {
    /**
     * Insertion-ordered, so notifications reach services in discovery order; a repeated alias
     * replaces the earlier service.
     */
    public Map<String, IDomainService> services;
    public static DomainServiceManager INSTANCE = new DomainServiceManager();

    public DomainServiceManager() {
        services = new LinkedHashMap();
    }

    public static DomainServiceManager getInstance() {
        return INSTANCE;
    }

    public void loadServices() {
        Iterator<IDomainService> iterator = ServiceLoader.load(IDomainService.class).iterator();

        // Goes up for every service found, annotated or not, so a service with no annotation found
        // third (i = 2) is stored as "unknown2".
        int i = 0;
        while (iterator.hasNext()) {
            IDomainService service = iterator.next();
            Logger.verbose("found domainservice: " + service);
            Provides annotation = service.getClass().getAnnotation(Provides.class);
            String alias = (annotation != null) ?
                    annotation.alias() :
                    ("unknown" + i);
            i++;
            this.services.put(alias, service);
        }
    }

    public String getDomainSuffix(Context context, String defaultValue) {
        return DomainSuffixStore.getDomainSuffix(context, defaultValue);
    }

    public String getDefaultDomainSuffix(Context context) {
        return DomainSuffixStore.getDefaultDomainSuffix(context);
    }

    public boolean saveDomainSuffix(Context context, String suffix) {
        return DomainSuffixStore.saveDomainSuffix(context, suffix);
    }

    /**
     * Every service gets the suffix change before any service gets the switch event of type 1.
     */
    public final void onDomainSwitched(Context context, String currSuffix, Bundle extra) {
        notifyAllDomainChanged(currSuffix);
        this.dispatchSwitchEvent(1, extra);
    }

    public void notifyAllDomainChanged(String domainSuffix) {
        Set<String> aliases = services.keySet();
        for (String alias: aliases) {
            services.get(alias).onNotifyDomainChanged(domainSuffix);
        }
    }

    public void notifyServiceDomainChanged(String domainSuffix, String serviceAlias) {
        // An unknown alias is skipped without error.
        if (services.containsKey(serviceAlias)) {
            services.get(serviceAlias).onNotifyDomainChanged(domainSuffix);
        }
    }

    public void notifySwitchEvent(Bundle extra) {
        // Sends event type 0, the VERBOSE constant, which is kept apart from the type 1 sent by
        // onDomainSwitched.
        this.dispatchSwitchEvent(LogLevel.VERBOSE, extra);
    }

    public void dispatchSwitchEvent(final int eventType, final Bundle extra) {
        Set<String> aliases = services.keySet();
        for (String alias: aliases) {
            services.get(alias).onNotifyDomainSwitchEvent(eventType, extra);
        }
    }

}

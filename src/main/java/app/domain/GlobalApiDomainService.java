/*
 * Registered under the alias "globalapi" so the manager can find it; it logs each suffix change
 * and does nothing on switch events.
 */
package app.domain;

import android.os.Bundle;

import com.didiglobal.domainservice.IDomainService;

import provider.Provides;
import support.Logger;

@Provides(alias = "globalapi", value = IDomainService.class)
public class GlobalApiDomainService implements IDomainService {

    public GlobalApiDomainService() {
    }

    @Override
    public void onNotifyDomainChanged(String domain) {
        Logger.verbose("ApiDomainService receive doman changed() domainSuffix = " + domain);
    }

    @Override
    public void onNotifyDomainSwitchEvent(int eventType, Bundle extra) {

    }
}

package com.didiglobal.domainservice;

import android.os.Bundle;

/**
 * Stands in for the domain-service SDK's provider interface: told when the domain suffix changes
 * and of switch events.
 */
public interface IDomainService {
    void onNotifyDomainChanged(String domainSuffix);

    void onNotifyDomainSwitchEvent(int eventType, Bundle extra);
}

/*
 * Fans events out to listeners kept in a copy-on-write list, so dispatch walks a snapshot and a
 * listener added during a dispatch first hears the next event. addListener ignores null and
 * duplicates by equals. An exception from one listener stops the loop, so later listeners miss
 * that event.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 业务事件分发：登记的监听按登记顺序收到每个事件。
 */
public final class BusinessEventManager {
    private static final BusinessEventManager INSTANCE = new BusinessEventManager();

    private final List<BusinessEvents.Listener> listeners = new CopyOnWriteArrayList<>();

    private BusinessEventManager() {
    }

    public static BusinessEventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(BusinessEvents.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatch(String event, Object data) {
        for (BusinessEvents.Listener listener : listeners) {
            listener.onEvent(event, data);
        }
    }
}

/*
 * Keeps one shared list of registered listeners, skipping null and any listener equal to one
 * already in the list.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听登记处：同一监听只登记一次
 */
public final class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final List<ListenerProvider.Listener> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(ListenerProvider.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<ListenerProvider.Listener> getListeners() {
        // Returns the live list, not a copy. Changes made through it change the registry, while
        // iterating it walks a snapshot.
        return listeners;
    }
}

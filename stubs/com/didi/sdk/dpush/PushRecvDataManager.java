// Stand-in for the maker's push SDK data dispatcher (com.didi.sdk.dpush.PushRecvDataManager): keeps the
// registered receive listeners and hands each received message to all of them.
package com.didi.sdk.dpush;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PushRecvDataManager {

    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();

    private final List<AbsPushRcvDataListener> listeners = new CopyOnWriteArrayList<>();

    private PushRecvDataManager() {
    }

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    public List<AbsPushRcvDataListener> getListeners() {
        return listeners;
    }

    /** Delivers a received message to every listener. */
    public void dispatch(int msgType, byte[] data) {
        for (AbsPushRcvDataListener listener : listeners) {
            listener.onReceive(msgType, data);
        }
    }
}

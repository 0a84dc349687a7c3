/*
 * Single shared registry that forwards business state changes to BizStateListener objects; the
 * state itself is not kept here.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 业务状态管理：保存当前状态并通知监听者
 */
public final class BizManager {

    private static final BizManager INSTANCE = new BizManager();

    /**
     * Copy-on-write list: setBizState iterates a snapshot, so listeners may add or remove
     * themselves during a callback.
     */
    private final CopyOnWriteArrayList<BizStateListener> listeners = new CopyOnWriteArrayList<>();

    private BizManager() {
    }

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void addBizStateListener(BizStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeBizStateListener(BizStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls each listener in registration order, on the caller's thread.
     */
    public void setBizState(BizState state, String keepAliveId, String bizTag) {
        for (BizStateListener listener : listeners) {
            listener.onBizStateChanged(state, keepAliveId, bizTag);
        }
    }
}

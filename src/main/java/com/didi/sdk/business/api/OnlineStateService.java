/*
 * Process-wide holder of the driver's online state, one of the OnlineStateServiceProvider codes,
 * starting offline; volatile so a state written on one thread is seen by readers on others.
 */
package com.didi.sdk.business.api;

/**
 * 司机在线状态
 */
public final class OnlineStateService {

    private static final OnlineStateService INSTANCE = new OnlineStateService();

    private volatile int state = OnlineStateServiceProvider.STATE_OFFLINE;

    private OnlineStateService() {
    }

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void updateState(int state) {
        this.state = state;
    }
}

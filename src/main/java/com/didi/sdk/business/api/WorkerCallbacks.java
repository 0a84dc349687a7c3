/*
 * Non-instantiable holder for the empty Callback marker interface.
 */
package com.didi.sdk.business.api;

/**
 * 录音等待器的回调类型
 */
public final class WorkerCallbacks {

    private WorkerCallbacks() {
    }

    public interface Callback {
    }
}

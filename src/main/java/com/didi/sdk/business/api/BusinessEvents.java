/*
 * Holds the Listener contract that BusinessEventManager calls with an event name and its data.
 */
package com.didi.sdk.business.api;

/**
 * 业务事件定义
 */
public final class BusinessEvents {
    private BusinessEvents() {
    }

    /**
     * 业务事件监听
     */
    public interface Listener {
        void onEvent(String event, Object data);
    }
}

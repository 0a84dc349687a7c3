package com.didi.sdk.business.api;

/**
 * 可登记的监听
 */
public interface ListenerProvider {

    /** 一个登记到 ListenerRegistry 的监听 */
    interface Listener {
    }
}

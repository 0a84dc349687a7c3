/*
 * Gives the order id of the current trip by reading the session store from the serving delegate;
 * when the delegate has no store the result is null rather than an error.
 */
package com.didi.sdk.business.api;

import serving.ServingDelegate;
import serving.SessionStore;

/**
 * 业务接口的上下文：当前订单取自服务场景缓存
 */
public final class ApiContext {

    private static final ApiContext INSTANCE = new ApiContext();

    private ApiContext() {
    }

    public static ApiContext getInstance() {
        return INSTANCE;
    }

    /** 当前行程的订单 id；没有行程时为 null */
    public String getCurrentOrderId() {
        SessionStore store = ServingDelegate.getInstance().getSessionStore();
        return store == null ? null : store.getOrderId();
    }
}

/*
 * Declares the Order type, which exposes only its product id to callers.
 */
package com.didi.sdk.business.api;

/**
 * 订单服务：订单的产品线。
 */
public interface OrderServiceProvider {

    interface Order {
        int getProductId();
    }
}

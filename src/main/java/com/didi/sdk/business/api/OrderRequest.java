/*
 * Non-instantiable holder for the empty Params type that carries order request parameters.
 */
package com.didi.sdk.business.api;

/**
 * 订单请求
 */
public final class OrderRequest {
    private OrderRequest() {
    }

    /**
     * 发起订单请求所用的参数
     */
    public static class Params {
    }
}

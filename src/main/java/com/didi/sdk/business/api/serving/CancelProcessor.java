package com.didi.sdk.business.api.serving;

/**
 * 服务中取消订单的处理器
 */
public interface CancelProcessor {
}

package com.didi.sdk.business.api;

/**
 * 可按名字取得的服务
 */
public interface ServiceProvider {

    /** 一个具名服务 */
    interface Service {
    }
}

package com.didi.unifylogin.api;

/**
 * 登录数据存储能力，由 SPI 提供实现（LoginStoreApi）
 */
public interface ILoginStoreApi {
}

package com.didi.unifylogin.api;

/**
 * 登录相关功能能力，由 SPI 提供实现
 */
public interface ILoginFunctionApi {
}

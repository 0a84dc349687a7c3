package com.didi.unifylogin.api;

/**
 * 登录动作能力（进入登录页、登出等），由 SPI 提供实现
 */
public interface ILoginActionApi {
}

package com.didi.unifylogin.api;

import android.content.Context;

/**
 * 统一登录 SDK 的初始化入口，由 SPI 提供实现
 */
public interface ILoginFacade {
    void init(Context context, LoginInitParam param);
}

/*
 * Registered as the ILoginConfigApi provider. setLaws passes the terms straight on to
 * LoginPreferredConfig.
 */
package com.didi.unifylogin.api;

import java.util.List;

import provider.Provides;

/**
 * 登录配置相关
 */
@Provides(ILoginConfigApi.class)
public class LoginConfigApi implements ILoginConfigApi {

    /**
     * 设置登录页展示的法律条款
     */
    @Override
    public void setLaws(List<Law> laws) {
        LoginPreferredConfig.setLaws(laws);
    }
}

/*
 * Keeps the login token in a volatile field of one shared instance, so a setToken on one thread is
 * seen by getToken on others.
 */
package com.didi.sdk.business.api;

/**
 * 登录凭证；未登录时为 null，由登录流程写入。
 */
public final class LoginInfoProvider {
    private static final LoginInfoProvider INSTANCE = new LoginInfoProvider();

    private volatile String token;

    private LoginInfoProvider() {
    }

    public static LoginInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

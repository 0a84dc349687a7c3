/*
 * Holds the request environment name, defaulting to "online". Setting null restores that default,
 * so getEnv never returns null.
 */
package com.didi.sdk.business.api;

/**
 * 请求环境：线上或测试环境名
 */
public final class ReqEnv {

    private static final ReqEnv INSTANCE = new ReqEnv();

    private volatile String env = "online";

    private ReqEnv() {
    }

    public static ReqEnv getInstance() {
        return INSTANCE;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env == null ? "online" : env;
    }
}

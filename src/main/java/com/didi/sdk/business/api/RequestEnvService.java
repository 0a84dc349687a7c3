/*
 * Eagerly created singleton that holds no state and offers only getInstance.
 */
package com.didi.sdk.business.api;

/**
 * 请求环境服务入口
 */
public final class RequestEnvService {

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }
}

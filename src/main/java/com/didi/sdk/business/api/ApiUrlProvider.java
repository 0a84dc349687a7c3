/*
 * Resolves request addresses at call time from ApiConfig, so a later setBaseUrl changes both the
 * main and invite addresses, which are always equal.
 */
package com.didi.sdk.business.api;

/**
 * 业务接口地址：主接口地址沿用 ApiConfig 的 baseUrl，邀请接口与主接口同一地址。
 */
public final class ApiUrlProvider {

    private static final ApiUrlProvider INSTANCE = new ApiUrlProvider();

    private ApiUrlProvider() {
    }

    public static ApiUrlProvider getInstance() {
        return INSTANCE;
    }

    public String getMainUrl() {
        return ApiConfig.getInstance().getBaseUrl();
    }

    public String getInviteUrl() {
        return getMainUrl();
    }
}

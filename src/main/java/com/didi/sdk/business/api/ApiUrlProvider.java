package com.didi.sdk.business.api;

/**
 * 业务接口地址：主接口地址沿用 ApiConfig 的 baseUrl，邀请接口地址单独设置，未设置时同主接口地址。
 */
public final class ApiUrlProvider {

    private static final ApiUrlProvider INSTANCE = new ApiUrlProvider();

    private volatile String inviteUrl;

    private ApiUrlProvider() {
    }

    public static ApiUrlProvider getInstance() {
        return INSTANCE;
    }

    public String getMainUrl() {
        return ApiConfig.getInstance().getBaseUrl();
    }

    public String getInviteUrl() {
        return inviteUrl != null ? inviteUrl : getMainUrl();
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }
}

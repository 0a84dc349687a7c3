/*
 * Holds the base address for business requests, starting at DEFAULT_BASE_URL; setBaseUrl replaces
 * it for all later readers, and ApiUrlProvider reads it for both its addresses.
 */
package com.didi.sdk.business.api;

/**
 * 业务接口地址配置：baseUrl 以 "/" 结尾，接口路径直接拼在后面
 */
public final class ApiConfig {

    public static final String DEFAULT_BASE_URL = "https://api.driver.example/gulfstream/driver/v2/";

    private static final ApiConfig INSTANCE = new ApiConfig();

    private volatile String baseUrl = DEFAULT_BASE_URL;

    private ApiConfig() {
    }

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}

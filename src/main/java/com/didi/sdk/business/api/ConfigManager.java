package com.didi.sdk.business.api;

/**
 * 司机端配置：当前城市 ID 等。
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile String cityId = "";

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 当前城市 ID，未设置时为空串。
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }
}

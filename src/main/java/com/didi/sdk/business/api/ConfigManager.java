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

    /**
     * 按名称取远程配置开关（Apollo）。
     */
    public Toggle get(String name) {
        return new Toggle(com.didichuxing.apollo.sdk.Apollo.getToggle(name));
    }

    /**
     * 一个配置开关：是否放开，以及其实验参数（未配置时取默认值）。
     */
    public static final class Toggle {
        private final com.didichuxing.apollo.sdk.IToggle toggle;

        Toggle(com.didichuxing.apollo.sdk.IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean allow() {
            return toggle.allow();
        }

        public <T> T getParam(String key, T defaultValue) {
            return toggle.getExperiment().getParam(key, defaultValue);
        }
    }
}

/*
 * Gathers driver-side settings: the city id lives in LocationManager, switches and toggles are
 * read from Apollo on each call, and admission, retry limit and invalid city id are held here in
 * volatile fields. Switch and Switches copy a boolean when built, so a caller holding one keeps
 * the value it had at that moment.
 */
package com.didi.sdk.business.api;

/**
 * 司机端配置：当前城市 ID 等。
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * 当前城市 ID（存于 LocationManager），未设置时为空串。
     */
    public String getCityId() {
        return LocationManager.getInstance().getCityId();
    }

    public void setCityId(String cityId) {
        LocationManager.getInstance().setCityId(cityId);
    }

    /**
     * 开关配置：取 Apollo 开关，没有下发时为 defaultOpen。
     */
    public Switch getSwitch(String name, boolean defaultOpen) {
        // Passing defaultOpen to Apollo makes an undelivered switch read as that value;
        // getSwitch("x", true) is open when "x" has not arrived.
        return new Switch(com.didichuxing.apollo.sdk.Apollo.getToggle(name, defaultOpen).allow());
    }

    public static final class Switch {
        private final boolean open;

        public Switch(boolean open) {
            this.open = open;
        }

        public boolean isOpen() {
            return open;
        }
    }

    private volatile boolean admitted;
    private volatile int retryLimit;
    private volatile String invalidCityId = "";

    /** 账户开关：是否已准入 */
    public Switches getSwitches() {
        // A new Switches is built on each call with the current admitted flag.
        return new Switches(admitted);
    }

    public void setAdmitted(boolean admitted) {
        this.admitted = admitted;
    }

    /** 反解城市的重试上限，0 为不重试 */
    public int getRetryLimit() {
        return retryLimit;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    /** 视为无效、需要重试的城市 id */
    public String getInvalidCityId() {
        return invalidCityId;
    }

    public void setInvalidCityId(String invalidCityId) {
        // Null is stored as an empty string, so getInvalidCityId never returns null.
        this.invalidCityId = invalidCityId == null ? "" : invalidCityId;
    }

    public static final class Switches {
        private final boolean admitted;

        public Switches(boolean admitted) {
            this.admitted = admitted;
        }

        public boolean isAdmitted() {
            return admitted;
        }
    }

    /**
     * 按名称取远程配置开关（Apollo）。
     */
    public Toggle get(String name) {
        // Unlike getSwitch, no default is passed, so an undelivered toggle's answer is whatever
        // Apollo itself returns.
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

/*
 * Looks up the home_msg_card_style switch through ConfigManager anew on each call rather than
 * caching the answer.
 */
package com.didi.sdk.business.api;

/**
 * 业务开关：首页消息卡片是否使用新样式（远程配置 home_msg_card_style，未配置时关闭）。
 */
public final class BusinessSwitch {

    private static final BusinessSwitch INSTANCE = new BusinessSwitch();

    private BusinessSwitch() {
    }

    public static BusinessSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isMsgCardEnabled() {
        return ConfigManager.getInstance().get("home_msg_card_style").allow();
    }
}

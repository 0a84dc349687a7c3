/*
 * Gathers business and app settings in one place: the business line comes from AccountInfo, the
 * channel from AppInfo and the theme color from AppInfoService, each read on call, while the map
 * access key and company id are stored here by the host.
 */
package com.didi.sdk.business.api;

/**
 * 业务与应用信息：业务线（账号的 businessId）、地图 accessKeyId、公司 id、渠道与主题色。
 * accessKeyId、公司 id 由宿主设置，未设置时为 null。
 */
public final class BusinessConfig {

    private static final BusinessConfig INSTANCE = new BusinessConfig();

    private volatile String accessKeyId;
    private volatile String companyId;

    private BusinessConfig() {
    }

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    /** 业务线 */
    public String getBusinessId() {
        return AccountInfo.getInstance().getBusinessId();
    }

    /** 地图 accessKeyId */
    public String getMapAccessKeyId() {
        return accessKeyId;
    }

    /** 公司 id */
    public String getCompanyId() {
        return companyId;
    }

    /** 应用市场渠道 */
    public String getChannelId() {
        return AppInfo.getInstance().getChannelId();
    }

    /** 输入框光标颜色：应用主题色 */
    public int getThemeColor() {
        // Returns 0 when no application Context is available, as AppInfoService does.
        return AppInfoService.getInstance().getThemeColor();
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}

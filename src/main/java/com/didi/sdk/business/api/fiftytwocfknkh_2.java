package com.didi.sdk.business.api;

/**
 * 业务与应用信息：业务线（账号的 businessId）、地图 accessKeyId、公司 id、渠道与主题色。
 * accessKeyId、公司 id 由宿主设置，未设置时为 null。
 */
public final class fiftytwocfknkh_2 {

    private static final fiftytwocfknkh_2 INSTANCE = new fiftytwocfknkh_2();

    private volatile String accessKeyId;
    private volatile String companyId;

    private fiftytwocfknkh_2() {
    }

    public static fiftytwocfknkh_2 fiftytworlvfgrgx() {
        return INSTANCE;
    }

    /** 业务线 */
    public String fiftytwojmdzepif() {
        return AccountInfo.getInstance().getBusinessId();
    }

    /** 地图 accessKeyId */
    public String fiftytwoxqxll() {
        return accessKeyId;
    }

    /** 公司 id */
    public String fiftytwogalov() {
        return companyId;
    }

    /** 应用市场渠道 */
    public String fiftytwoyqtcegbai() {
        return AppInfo.getInstance().getChannelId();
    }

    /** 输入框光标颜色：应用主题色 */
    public int fiftytwobpsjx() {
        return AppInfoService.getInstance().getThemeColor();
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}

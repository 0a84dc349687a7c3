/*
 * Provides the version name by asking AppInfo each time, so it is empty rather than null when
 * unknown, and keeps a platform type that stays null until the host calls setPlatformType.
 */
package com.didi.sdk.business.api;

/**
 * 应用信息提供者：版本名取自 AppInfo；平台类型由宿主写入，未写入时为 null。
 */
public final class AppInfoProvider {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private volatile String platformType;

    private AppInfoProvider() {
    }

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getVersionName() {
        return AppInfo.getInstance().getVersionName();
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}

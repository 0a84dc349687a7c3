package com.didi.sdk.business.api;

import com.didi.sdk.util.SystemUtil;

/**
 * 设备信息：设备号（IMEI）。
 */
public final class fiftytwovflkwfogm_2 {

    private static final fiftytwovflkwfogm_2 INSTANCE = new fiftytwovflkwfogm_2();

    private fiftytwovflkwfogm_2() {
    }

    public static fiftytwovflkwfogm_2 fiftytworlvfgrgx() {
        return INSTANCE;
    }

    /** IMEI；取不到时为空串 */
    public String fiftytwocwrzus() {
        return SystemUtil.getIMEI();
    }
}

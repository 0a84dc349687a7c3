/*
 * Shared string identifiers for three one-key login channels.
 */
package com.didi.thirdpartylogin.base;

/**
 * 常量类
 * <p>
 * 第三方，统一标志符
 */
public class ThirdPartyConstants {
    public static final String ONE_KEY_MOB = "oneKeyMob";
    public static final String ONE_KEY_CL = "oneKeyCL";
    public static final String ONE_KEY_ALI = "oneKeyAli";
}

/*
 * Holds the auth module's integer status codes, named after their literal values, and the WeChat
 * app id string as public static constants shared across the module.
 */
package com.kf.universal.auth.common;

public class AuthConstant {
    public static final int STATUS_101 = 101;
    public static final int STATUS_127 = 127;
    public static final int STATUS_128 = 128;
    public static final int STATUS_150 = 150;
    public static final int STATUS_192 = 192;
    public static final int STATUS_NEG_1 = -1;
    public static final int STATUS_NEG_2 = -2;
    public static final int STATUS_NEG_3 = -3;
    public static final int STATUS_NEG_4 = -4;
    public static final int STATUS_NEG_5 = -5;

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}

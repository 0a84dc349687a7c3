package com.didi.unifylogin.api;

/**
 * 统一登录初始化参数
 */
public class LoginInitParam {
    /** 登录业务方 id */
    public int appId;
    /** 国家/地区 id */
    public int countryId;
    /** 角色：1 乘客，2 司机 */
    public int role;
}

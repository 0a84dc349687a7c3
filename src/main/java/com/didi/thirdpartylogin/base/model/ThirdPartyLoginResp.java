package com.didi.thirdpartylogin.base.model;

/**
 * 一键登录的响应
 */
public class ThirdPartyLoginResp {
}

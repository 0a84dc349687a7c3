/*
 * Builds a fresh UserInfo on each call, with the token from LoginInfoProvider and id, phone and
 * ticket from AccountInfo; changing the returned object does not change either source.
 */
package com.didi.sdk.business.api;

/**
 * 当前登录司机：每次取用时按 LoginInfoProvider 的 token 与 AccountInfo 的账号信息生成；未登录时各项为 null。
 */
public final class CurrentDriver {

    private CurrentDriver() {
    }

    public static UserInfo getUserInfo() {
        AccountInfo account = AccountInfo.getInstance();
        UserInfo info = new UserInfo();
        info.token = LoginInfoProvider.getInstance().getToken();
        info.id = account.getUserId();
        info.phone = account.getPhone();
        info.ticket = account.getTicket();
        return info;
    }

    public static final class UserInfo {
        public String token;
        public String id;
        public String phone;
        public String ticket;
    }
}

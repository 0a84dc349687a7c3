/*
 * Contract for reading and saving login data: token, user id, phone, country, cookie, role and
 * per-business login state.
 */
package com.didi.unifylogin.api;

import uz.ApiMarker;

/**
 * 登录数据存储接口
 */
@ApiMarker
public interface ILoginStoreApi {
    boolean isLoggedIn();

    boolean isTokenValid();

    String getToken();

    void saveToken(String token);

    long getUserIdLong();

    String getPhone();

    String getCountryCode();

    String getFullPhone();

    String getCountryId();

    String getUserName();

    String getCookie();

    /**
     * bizId identifies the business line that this login is recorded against.
     */
    void saveLoginInfo(String token, String cookie, long uid, int bizId);

    boolean isBizLogin(int bizId);

    int getRole();

    int getLoginSource(String bizStatus);

    boolean isOwnerRole();

    String getUid();
}

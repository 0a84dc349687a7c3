/*
 * Implements ILoginStoreApi by reading and writing the login state kept in the LoginStore
 * singleton, with country data taken from CountryManager. isLoggedIn is the common gate: a session
 * counts only when a non-empty token and a uid above zero are both stored. The phone and country
 * getters return null until that check passes. Token, cookie, user name and uid are returned
 * without it.
 */
package com.didi.unifylogin.api;

import android.text.TextUtils;

import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginLog;

import provider.Provides;

/**
 * 登录数据存储相关
 */
@Provides(ILoginStoreApi.class)
public class LoginStoreApi implements ILoginStoreApi{

    /**
     * 是否已经登录
     */
    @Override
    public boolean isLoggedIn() {
        // Both parts are required: a stored token with uid 0 or a negative uid still counts as
        // logged out.
        return !TextUtils.isEmpty(LoginStore.getInstance().getToken()) && LoginStore.getInstance().getUid() > 0;
    }

    /**
     * @return Token是否有效
     */
    @Override
    public boolean isTokenValid() {
        return LoginStore.getInstance().isTokenValid();
    }

    /**
     * 获取存储的Token
     */
    @Override
    public String getToken() {
        return LoginStore.getInstance().getToken();
    }

    /**
     * 保存Token
     */
    @Override
    public void saveToken(String token) {
        LoginStore.getInstance().setToken(token);
    }

    /**
     * 获取存储的uid
     */
    @Override
    public long getUserIdLong() {
        return LoginStore.getInstance().getUid();
    }

    /**
     * 获取存储的手机号，未登录时返回null
     */
    @Override
    public String getPhone() {

        if (isLoggedIn()) {
            return LoginStore.getInstance().getPhone();
        }

        return null;
    }

    /**
     * 获取存储的国家码，未登录时返回null
     */
    @Override
    public String getCountryCode() {

        if (isLoggedIn()) {
            return CountryManager.getInstance().getCountryCode();
        }

        return null;
    }

    /**
     * 获取完整的号码
     */
    @Override
    public String getFullPhone() {

        if (isLoggedIn()) {
            // Joins country code and phone with no separator, e.g. code "86" and phone "12345"
            // give "8612345". Each of the two getters repeats the isLoggedIn check.
            return getCountryCode() + getPhone();
        }

        return null;
    }

    @Override
    public String getCountryId() {

        if (isLoggedIn()) {
            return CountryManager.getInstance().getCountryId();
        }

        return null;
    }

    /**
     * 返回缓存中的用户名
     */
    @Override
    public String getUserName() {
        return LoginStore.getInstance().getUserName();
    }

    /**
     * 获取存储的cookie
     */
    @Override
    public String getCookie() {
        return LoginStore.getInstance().getCookie();
    }

    /**
     * 保存登录成功之后的一些信息
     */
    @Override
    public void saveLoginInfo(String token, String cookie, long uid, int bizId) {
        LoginStore.getInstance().saveLoginInfo(token, cookie, uid, bizId);
    }

    /**
     * 已登录且对应业务线未失效时返回true；bizId 为 -1 时只校验是否登录
     */
    @Override
    public boolean isBizLogin(int bizId) {

        // The first two checks mirror isLoggedIn, logging the bizId before returning false.
        if (TextUtils.isEmpty(LoginStore.getInstance().getToken())) {
            LoginLog.i("isBizLogin:" + bizId + ",no login");
            return false;
        }

        if (LoginStore.getInstance().getUid() <= 0) {
            LoginLog.i("isBizLogin:" + bizId + ",no login");
            return false;
        }

        // -1 skips the per-business check and returns true once login is confirmed.
        if (bizId == -1) {
            LoginLog.i("isBizLogin:" + bizId + "login");
            return true;
        }

        AllBizStatusData.BizInfo bizInfo = LoginStore.getInstance().getBizInfo(bizId);
        if (bizInfo != null) {
            LoginLog.i("isBizLogin bizId:" + bizInfo.getBizId() + ",bizInfo:" + bizInfo.getStatus());
        } else {
            LoginLog.i("isBizLogin bizId:" + bizId + ",bizInfo is null");
        }

        // A business line with no stored BizInfo counts as logged in; only a stored entry whose
        // isLoggedIn is false gives false.
        return bizInfo == null || bizInfo.isLoggedIn();
    }

    /**
     * 当前角色
     */
    @Override
    public int getRole() {
        return LoginStore.getInstance().getRole();
    }

    /**
     * 获取缓存的登录来源
     */
    @Override
    public int getLoginSource(String bizStatus) {
        return LoginStore.getInstance().getLoginSource(bizStatus);
    }

    @Override
    public boolean isOwnerRole() {
        // Only an owner-role value of exactly 1 counts; 0, 2 or any other value gives false.
        return LoginStore.getInstance().getOwnerRole() == 1;
    }

    @Override
    public String getUid() {
        // Converts the stored long uid to text, so a uid of 0 comes back as "0", not null.
        return String.valueOf(LoginStore.getInstance().getUid());
    }
}

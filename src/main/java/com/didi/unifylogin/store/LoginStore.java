/*
 * Single instance over private SharedPreferences that hold login data, opened from
 * ContextProvider's app Context on every call. A token is valid only when it is non-empty and the
 * force-logout flag is off. saveLoginInfo clears that flag in the same edit that stores the token,
 * cookie and uid and marks the business line as logged in. Each business line's state lives under
 * the key "biz_status_<id>".
 */
package com.didi.unifylogin.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.sdk.business.api.ContextProvider;
import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;

/**
 * 登录数据：token、uid、手机号、cookie、角色与各业务线状态，保存在本地；
 * 被强制退出后 token 不再有效，直到重新保存登录信息。
 */
public final class LoginStore {

    private static final LoginStore INSTANCE = new LoginStore();
    private static final String NAME = "one_login_store";

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = ContextProvider.getInstance().getAppContext();
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Gives an empty string, not null, when nothing was saved.
        return prefs().getString("token", "");
    }

    public void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public boolean isTokenValid() {
        // For example, a saved token with force_logout true stays invalid until saveLoginInfo or
        // setForceLogout(false) runs.
        return !TextUtils.isEmpty(getToken()) && !isForceLogout();
    }

    public long getUid() {
        return prefs().getLong("uid", 0L);
    }

    public String getPhone() {
        // Gives null when unset, unlike getToken.
        return prefs().getString("phone", null);
    }

    public void setPhone(String phone) {
        prefs().edit().putString("phone", phone).apply();
    }

    public String getUserName() {
        return prefs().getString("user_name", null);
    }

    public String getCookie() {
        return prefs().getString("cookie", null);
    }

    public int getRole() {
        return prefs().getInt("role", 0);
    }

    public int getOwnerRole() {
        return prefs().getInt("owner_role", 0);
    }

    public int getLoginSource(String bizStatus) {
        // The key is "login_source_" plus bizStatus, so a null bizStatus reads
        // "login_source_null".
        return prefs().getInt("login_source_" + bizStatus, 0);
    }

    public boolean isForceLogout() {
        return prefs().getBoolean("force_logout", false);
    }

    public void setForceLogout(boolean forceLogout) {
        prefs().edit().putBoolean("force_logout", forceLogout).apply();
    }

    /** 登录成功：保存 token、cookie、uid，并把该业务线记为已登录 */
    public void saveLoginInfo(String token, String cookie, long uid, int bizId) {
        // All fields go in one apply, so readers in this process see either the old login or the
        // new one, never a mix.
        prefs().edit()
                .putString("token", token)
                .putString("cookie", cookie)
                .putLong("uid", uid)
                .putBoolean("force_logout", false)
                .putInt("biz_status_" + bizId, AllBizStatusData.BizInfo.STATUS_LOGIN)
                .apply();
    }

    public void setBizStatus(int bizId, int status) {
        prefs().edit().putInt("biz_status_" + bizId, status).apply();
    }

    /** 该业务线的状态；没有记录时为 null */
    public AllBizStatusData.BizInfo getBizInfo(int bizId) {
        SharedPreferences prefs = prefs();
        String key = "biz_status_" + bizId;
        // contains tells an unrecorded line, which gives null, apart from a stored status of 0.
        return prefs.contains(key) ? new AllBizStatusData.BizInfo(bizId, prefs.getInt(key, 0)) : null;
    }
}

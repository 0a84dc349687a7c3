/*
 * Single instance that saves the login country code and id in private SharedPreferences. The
 * preferences are opened from ContextProvider's app Context on every call.
 */
package com.didi.unifylogin.country;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.ContextProvider;

/**
 * 登录所用的国家：区号与国家 id，保存在本地
 */
public final class CountryManager {

    private static final CountryManager INSTANCE = new CountryManager();
    private static final String NAME = "one_login_country";

    private CountryManager() {
    }

    public static CountryManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // ContextProvider must already hold an app Context. If it returns null, the next line
        // throws a NullPointerException.
        Context context = ContextProvider.getInstance().getAppContext();
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void setCountry(String countryCode, String countryId) {
        // Both values are written in one apply, so they change together.
        prefs().edit().putString("code", countryCode).putString("id", countryId).apply();
    }

    /** 区号；未设置时为空串 */
    public String getCountryCode() {
        return prefs().getString("code", "");
    }

    /** 国家 id；未设置时为空串 */
    public String getCountryId() {
        return prefs().getString("id", "");
    }
}

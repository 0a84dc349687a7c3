/*
 * Gives the app name and theme color from ContextProvider's Context on each call. Without a
 * Context the name is null and the color 0; otherwise the name is the loaded application label and
 * the color the hh_app_theme_color resource.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.peltelin.driver.R;

/**
 * 应用信息：应用名与主题色
 */
public class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        Context context = ContextProvider.getInstance().getAppContext();
        return context == null ? null : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public int getThemeColor() {
        Context context = ContextProvider.getInstance().getAppContext();
        return context == null ? 0 : ContextCompat.getColor(context, R.color.hh_app_theme_color);
    }
}

/*
 * Resolves the app's launcher activity class from the package manager. It also lets callers set an
 * inner launcher class, which otherwise falls back to that launcher class.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 启动页配置：启动页取清单中 LAUNCHER 的页面，内部启动页默认同启动页；栈顶页面来自 AppHolder。
 */
public final class LauncherConfig {

    private static final LauncherConfig INSTANCE = new LauncherConfig();

    private volatile Class<? extends Activity> innerLauncherPageClz;

    private LauncherConfig() {
    }

    public static LauncherConfig getInstance() {
        return INSTANCE;
    }

    public FragmentActivity getTopActivity() {
        return AppHolder.getInstance().getCurrentActivity();
    }

    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getLauncherPageClz() {
        Context context = AppHolder.getInstance().getAppContext();
        if (context == null) {
            return null;
        }
        // Restricting the query to the app's own package keeps other apps' launcher activities out
        // of the result.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        if (list == null || list.isEmpty()) {
            return null;
        }
        try {
            // Takes the first match, so when there are several launcher activities the package
            // manager's order decides. A name that cannot be loaded gives null.
            return (Class<? extends Activity>) Class.forName(list.get(0).activityInfo.name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public Class<? extends Activity> getInnerLauncherPageClz() {
        Class<? extends Activity> clz = innerLauncherPageClz;
        // Reads the volatile field once into a local, so the null check and the return see the
        // same value. Without an override, the launcher class is looked up anew on each call.
        return clz != null ? clz : getLauncherPageClz();
    }

    public void setInnerLauncherPageClz(Class<? extends Activity> clz) {
        innerLauncherPageClz = clz;
    }
}

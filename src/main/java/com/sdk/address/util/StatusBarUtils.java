/*
 * Makes an activity's status bar transparent or light by changing window flags and decor view
 * system UI flags, and caches the platform status bar height. The two public setters skip a null
 * activity; both end in applyStatusBarFlags.
 */
package com.sdk.address.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 状态栏
 */
public class StatusBarUtils {

    public static void setTransparentStatusBar(Activity activity, boolean lightIcons) {
        if (activity != null) {
            applyTransparentStatusBar(activity, lightIcons);
        }
    }

    public static void setDefaultTransparentStatusBar(Activity activity) {
        setTransparentStatusBar(activity, false);
    }

    public static void setLightStatusBar(Activity activity) {
        Window window;
        if (activity != null && (window = activity.getWindow()) != null) {
            window.setStatusBarColor(-1);
            applyStatusBarFlags(window.getDecorView(), false, false);
        }
    }


    public static int statusBarHeight = 0;

    public static int getStatusBarHeight(Context context) {
        // Caches the height in statusBarHeight; 0 means not read yet, so a missing resource leaves
        // 0 and the lookup repeats on the next call.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
        }
        return statusBarHeight;
    }

    /**
     * Keeps all existing bits: -8193 is the bitwise complement of 8192, so lightIcons true clears
     * only that bit and false sets only it, while layoutFullscreen may add one more.
     */
    public static void applyStatusBarFlags(View view, boolean lightIcons, boolean layoutFullscreen) {
        if (view != null) {
            int systemUiVisibility = view.getSystemUiVisibility();
            if (layoutFullscreen) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            // 清除或设置浅色状态栏标志（SYSTEM_UI_FLAG_LIGHT_STATUS_BAR）
            view.setSystemUiVisibility(lightIcons ? systemUiVisibility & -8193 : 8192 | systemUiVisibility);
        }
    }

    @TargetApi(19)
    public static void applyTransparentStatusBar(Activity activity, boolean lightIcons) {
        Window window = activity.getWindow();
        if (window != null) {
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            // This call replaces the whole flag set, so it must come before applyStatusBarFlags,
            // which reads these flags back and adds layout-fullscreen and the light-status-bar
            // choice on top.
            window.getDecorView().setSystemUiVisibility(5120);
            window.setStatusBarColor(0);
            applyStatusBarFlags(window.getDecorView(), lightIcons, true);
        }
    }
}

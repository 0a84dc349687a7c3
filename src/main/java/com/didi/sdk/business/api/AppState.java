/*
 * Answers whether the app is in the foreground by comparing ForegroundStateManager's current state
 * with FOREGROUND on each call.
 */
package com.didi.sdk.business.api;

/**
 * 应用前后台状态：取自 ForegroundStateManager（有已 start 的 Activity 时在前台）
 */
public final class AppState {

    private static final AppState INSTANCE = new AppState();

    private AppState() {
    }

    public static AppState get() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return ForegroundStateManager.getInstance().getState() == ForegroundState.FOREGROUND;
    }
}

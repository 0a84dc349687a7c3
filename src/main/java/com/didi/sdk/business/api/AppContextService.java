/*
 * Exposes ActivityStackService's last resumed, not yet destroyed page to other packages; unlike
 * the foreground page it stays set while the app is in the background.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

/**
 * 应用上下文服务
 */
public final class AppContextService {

    private static final AppContextService INSTANCE = new AppContextService();

    private AppContextService() {
    }

    public static AppContextService getInstance() {
        return INSTANCE;
    }

    /** 最后一个 resume 过且未销毁的 Activity（可能已在后台） */
    public Activity getLastActivity() {
        return ActivityStackService.getInstance().getLastActivity();
    }
}

/*
 * Singleton that reads the notification-permission prompt switch from the Apollo toggle on every
 * isEnabled call and keeps no cached value of its own.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * 通知权限弹窗的远程开关（Apollo）。
 */
public final class PermissionConfig {

    private static final String TOGGLE_NAME = "hhdriver_notification_permission_request";
    private static final PermissionConfig INSTANCE = new PermissionConfig();

    private PermissionConfig() {
    }

    public static PermissionConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return Apollo.getToggle(TOGGLE_NAME).allow();
    }
}

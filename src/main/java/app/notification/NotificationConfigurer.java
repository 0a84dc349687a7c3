/*
 * Callback that gets a builder, a pre-configured flag and extra strings.
 */
package app.notification;

import android.app.Notification;

import java.util.List;

/**
 * 通知栏信息配置
 */
public interface NotificationConfigurer {
    void configure(boolean preConfigured, Notification.Builder builder, List<String> extra);
}

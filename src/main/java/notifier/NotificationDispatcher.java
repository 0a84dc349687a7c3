package notifier;

import android.app.NotificationManager;
import android.content.Context;

import com.peltelin.driver.app.HHDriverApplication;

import java.util.ArrayList;

import app.notification.NotificationConfigurer;
import app.notification.NotificationHelper;

/**
 * 通知发送：先交给配置器补充 builder，再以 builder 的 sourceTag 与 notifyId 发到通知栏。
 */
public class NotificationDispatcher {

    private static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

    public static NotificationDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(NotificationHelper.NotificationBuilder builder, NotificationConfigurer configurer) {
        Context context = HHDriverApplication.getInstance();
        if (builder == null || context == null) {
            return;
        }
        // The builder arrives already set up by its sender.
        if (configurer != null) {
            configurer.configure(true, builder, new ArrayList<String>());
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(builder.getSourceTag(), builder.getNotifyId(), builder.build());
        }
    }
}

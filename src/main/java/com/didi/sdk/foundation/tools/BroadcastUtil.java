package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.util.Consumer;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * 应用内广播：只发给本应用的接收者
 */
public class BroadcastUtil {

    public static void sendBroadcast(Intent intent) {
        Context context = HHDriverApplication.getInstance();
        if (context == null || intent == null) {
            return;
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 按 action 发送广播，extras 由调用方在 filler 中填入
     */
    public static void sendBroadcast(String action, Consumer<Intent> filler) {
        Intent intent = new Intent(action);
        if (filler != null) {
            filler.accept(intent);
        }
        sendBroadcast(intent);
    }

    public static void send(String action) {
        sendBroadcast(new Intent(action));
    }

    public static void register(BroadcastReceiver receiver, String action) {
        Context context = HHDriverApplication.getInstance();
        if (context == null || receiver == null) {
            return;
        }
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}

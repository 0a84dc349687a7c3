package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * 全局 Toast：在主线程用应用上下文弹出文字提示；空文字不弹
 */
public class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        show(text);
    }

    public void showError(@StringRes int resId) {
        show(context().getString(resId));
    }

    public void showSuccess(@StringRes int resId) {
        show(context().getString(resId));
    }

    private void show(final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable task = () -> Toast.makeText(context(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static Context context() {
        return HHDriverApplication.getInstance();
    }
}

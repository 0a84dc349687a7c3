/*
 * Shows short toasts using the app context from ContextProvider. showError and showSuccess both
 * resolve a string resource and go through showToast, so they look identical and share its checks.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast 提示
 */
public final class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    /** 空文本不提示 */
    public void showToast(String text) {
        Context context = ContextProvider.getInstance().getAppContext();
        // Skips the toast when there is no context yet or the text is null or empty, so a missing
        // server message shows nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showError(@StringRes int resId) {
        showRes(resId);
    }

    public void showSuccess(@StringRes int resId) {
        showRes(resId);
    }

    private void showRes(int resId) {
        Context context = ContextProvider.getInstance().getAppContext();
        // A resource id also needs the context to resolve, so a null context drops it here before
        // it reaches showToast.
        if (context != null) {
            showToast(context.getString(resId));
        }
    }
}

/*
 * A DialogFragment whose caller sets the intercept data before showing it. onCreateDialog builds
 * an AlertDialog with one text input and two buttons. Each button hands its code to the data's
 * btnClickCallback.
 */
package com.didi.sdk.business.core.home.component.widgets.redenvelope;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;

/**
 * 红包口令输入弹窗：确认与取消都交给拦截信息里的按钮回调（确认为 1，取消为 0）。
 */
public class HomeRedEnvelopeInptDialog extends DialogFragment {
    /**
     * Held only in a field, not in the fragment arguments, so it is not restored if the system
     * recreates the fragment. onButton then does nothing.
     */
    private OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData interceptData;

    public void setInterceptData(OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData data) {
        this.interceptData = data;
    }

    public OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData getInterceptData() {
        return interceptData;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        EditText input = new EditText(requireContext());
        input.setHint("请输入红包口令");
        content.addView(input);
        return new AlertDialog.Builder(requireContext())
                .setTitle("红包口令")
                .setView(content)
                .setPositiveButton("确定", (d, w) -> onButton(1))
                .setNegativeButton("取消", (d, w) -> onButton(0))
                .create();
    }

    /**
     * Does nothing without data or a callback. Only the button code is reported; the input text is
     * not read here.
     */
    private void onButton(int which) {
        if (interceptData != null && interceptData.btnClickCallback != null) {
            interceptData.btnClickCallback.onButtonClick(which);
        }
    }
}

package com.didi.sdk.business.api;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * 弹窗服务：按 DialogInfo 创建可显示的弹窗。
 */
public final class LoadingService {

    private static final LoadingService INSTANCE = new LoadingService();

    private volatile boolean showing;

    private LoadingService() {
    }

    public static LoadingService getInstance() {
        return INSTANCE;
    }

    /** 没有 context 或描述时返回 null；创建后由调用方 show */
    /**
     * 显示全局加载态，与 hideLoading / dismiss 成对使用
     */
    public void showLoading() {
        showing = true;
    }

    public void hideLoading() {
        showing = false;
    }

    public void dismiss() {
        hideLoading();
    }

    public boolean isShowing() {
        return showing;
    }

    public DialogFragment createDialog(Context context, DialogServiceProvider.DialogInfo info) {
        if (context == null || info == null) {
            return null;
        }
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.info = info;
        return fragment;
    }

    /** 按 DialogInfo 显示的系统弹窗：第一个按钮为确定，第二个为取消，点击后关闭 */
    public static class InfoDialogFragment extends DialogFragment {
        DialogServiceProvider.DialogInfo info;

        public InfoDialogFragment() {
        }

        public InfoDialogFragment(DialogServiceProvider.DialogInfo info) {
            this.info = info;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            if (info != null) {
                builder.setTitle(info.title).setMessage(info.message);
                List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.buttons;
                if (buttons.size() > 0) {
                    builder.setPositiveButton(buttons.get(0).text, null);
                }
                if (buttons.size() > 1) {
                    builder.setNegativeButton(buttons.get(1).text, null);
                }
            }
            return builder.create();
        }
    }
}

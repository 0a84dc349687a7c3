/*
 * Shows and hides one tracked loading dialog and builds alert dialogs from a DialogInfo.
 * showLoading picks a page to attach to, hides any previous loading dialog, shows a non-cancelable
 * progress dialog and stores it in loading. hideLoading and dismiss clear it. showDialog and
 * InfoDialogFragment map only the first two buttons, to positive and negative.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * 弹窗服务：按 DialogInfo 创建可显示的弹窗。
 */
public final class LoadingService {

    private static final LoadingService INSTANCE = new LoadingService();

    /** 正在显示的加载框 */
    private Dialog loading;

    private LoadingService() {
    }

    public static LoadingService getInstance() {
        return INSTANCE;
    }

    /** 没有 context 或描述时返回 null；创建后由调用方 show */
    /**
     * 显示全局加载态，与 hideLoading / dismiss 成对使用：显示在前台页面上（没有前台页面时用最后一个页面）
     */
    public void showLoading() {
        Activity top = ActivityStackService.getInstance().getTopActivity();
        // Falls back to AppContextService's last activity only when ActivityStackService has no
        // top activity; if both are null, nothing is shown.
        showLoading(top != null ? top : AppContextService.getInstance().getLastActivity());
    }

    /** 在指定页面上显示加载态；不是页面时显示在前台页面上 */
    public void showLoading(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStackService.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // Hiding first keeps two progress dialogs from stacking when showLoading is called twice
        // in a row.
        hideLoading();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Not cancelable, so back and outside taps cannot close it; only hideLoading or dismiss
        // removes it.
        dialog.setCancelable(false);
        dialog.show();
        loading = dialog;
    }

    /** 全局加载态（不依附页面） */
    public void showGlobalLoading() {
        showLoading();
    }

    public void hideLoading() {
        Dialog dialog = loading;
        // Clears the field before dismissing, so isShowing reports false at once and a second
        // hideLoading does nothing.
        loading = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismiss() {
        hideLoading();
    }

    public boolean isShowing() {
        return loading != null && loading.isShowing();
    }

    /**
     * 在页面上显示弹窗：第一个按钮为确定，第二个为取消；点击时以按钮 type 回调后关闭
     */
    public Dialog showDialog(android.app.Activity activity, DialogServiceProvider.DialogInfo info,
                             DialogServiceProvider.ButtonClickListener listener) {
        if (activity == null || info == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setMessage(info.message)
                .setCancelable(info.cancelable);
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.buttons;
        // A third or later button is ignored; with no buttons, the dialog shows only its title and
        // message.
        if (buttons.size() > 0) {
            DialogServiceProvider.DialogInfo.DialogButtonInfo b = buttons.get(0);
            builder.setPositiveButton(b.text, (d, w) -> {
                if (listener != null) {
                    // The button's text goes out as the key, and AlertDialog closes itself after
                    // the click.
                    listener.onButtonClick(b.type, b.schemeType, b.text);
                }
            });
        }
        if (buttons.size() > 1) {
            DialogServiceProvider.DialogInfo.DialogButtonInfo b = buttons.get(1);
            builder.setNegativeButton(b.text, (d, w) -> {
                if (listener != null) {
                    listener.onButtonClick(b.type, b.schemeType, b.text);
                }
            });
        }
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public DialogFragment createDialog(Context context, DialogServiceProvider.DialogInfo info) {
        // context is only checked for null here; the fragment takes its context later, when its
        // dialog is created.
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
            // With info null, as after the no-argument constructor, the dialog has no title,
            // message or buttons.
            if (info != null) {
                builder.setTitle(info.title).setMessage(info.message);
                List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.buttons;
                if (buttons.size() > 0) {
                    // Null click listeners mean a tap only closes the dialog and reports nothing
                    // to the caller.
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

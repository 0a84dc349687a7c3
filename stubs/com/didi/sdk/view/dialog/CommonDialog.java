// Stand-in for the UI kit's common dialog (com.didi.sdk.view.dialog.CommonDialog): a DialogFragment with a title,
// a message and cancel/ok buttons whose listeners get the dialog; built with CommonDialogBuilder.
package com.didi.sdk.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class CommonDialog extends DialogFragment {

    public interface OnClickListener {
        void onClick(CommonDialog dialog, View view);
    }

    private String title;
    private String content;
    private String cancelText;
    private String okText;
    private OnClickListener cancelListener;
    private OnClickListener okListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(content);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        if (okText != null) {
            builder.setPositiveButton(okText, null);
        }
        AlertDialog dialog = builder.create();
        // The listeners decide whether the dialog closes, so the buttons do not dismiss on their own.
        dialog.setOnShowListener(d -> {
            bind(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), cancelListener);
            bind(dialog.getButton(AlertDialog.BUTTON_POSITIVE), okListener);
        });
        return dialog;
    }

    private void bind(View button, OnClickListener listener) {
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(this, v);
                }
            });
        }
    }

    public static class CommonDialogBuilder {
        private final Context context;
        private final CommonDialog dialog = new CommonDialog();

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder title(String title) {
            dialog.title = title;
            return this;
        }

        public CommonDialogBuilder content(String content) {
            dialog.content = content;
            return this;
        }

        public CommonDialogBuilder cancelButton(String text, OnClickListener listener) {
            dialog.cancelText = text;
            dialog.cancelListener = listener;
            return this;
        }

        public CommonDialogBuilder okButton(int textRes, OnClickListener listener) {
            dialog.okText = context.getString(textRes);
            dialog.okListener = listener;
            return this;
        }

        public CommonDialogBuilder cancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public CommonDialog build() {
            return dialog;
        }
    }
}

/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an optional title, a detail
 * text, a close control and one action button. Callers fill the text and button fields through the
 * setters before the view exists. onCreateView configures the window and inflates the layout,
 * onViewCreated finds the views and copies the stored values into them once, and onStart stretches
 * the window across the screen. Both the close control and the action button end by dismissing the
 * dialog.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

/**
 * 通用弹窗：从底部弹出，包含标题、详情和一个按钮
 */
public class UniversalPayCommonDialog extends BaseDialogFragment {
    /**
     * These values are copied only by updateViews, so changing them after the view is built does
     * not refresh what is shown.
     */
    public String detailText;
    public String titleText;
    public String buttonText;
    public View.OnClickListener buttonClickListener;

    public TextView titleView;
    public TextView detailView;
    public View closeButton;
    public TextView confirmButton;

    public interface OnBtnClickListener {
        void onButtonClick(DialogFragment dialog, int which);
    }

    private void initViews(View rootView) {
        closeButton = rootView.findViewById(R.id.universal_common_dialog_close);
        titleView = rootView.findViewById(R.id.universal_common_dialog_title);
        detailView = rootView.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = rootView.findViewById(R.id.universal_common_dialog_btn);

        // The close control only dismisses and never calls buttonClickListener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void updateViews() {
        confirmButton.setText(buttonText);
        // The caller's listener, if any, runs first, and the dialog is then dismissed in every
        // case, so a null listener still gives a button that closes the dialog.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
                dismiss();
            }
        });

        detailView.setText(detailText);

        // A null or empty title hides the title view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }

    }

    public void setButton(String text, View.OnClickListener onClickListener) {
        buttonText = text;
        buttonClickListener = onClickListener;
    }

    public void setDetailText(String text) {
        detailText = text;
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Window setup happens here, before the layout is returned, because requestWindowFeature
        // must run before the dialog's content is set; touches outside the dialog do not cancel
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // A display 1080 pixels wide, for example, gives a window 1080 pixels wide whose
            // height follows the content, anchored to the bottom edge.
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup must come before updateViews, which writes into the fields that initViews
        // assigns.
        initViews(view);
        updateViews();
    }
}

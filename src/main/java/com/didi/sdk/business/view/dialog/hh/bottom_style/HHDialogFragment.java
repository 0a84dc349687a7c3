/*
 * A DialogFragment that copies its DialogInfo's title, message, cancelable flag and button texts
 * into arguments. When the system recreates it through the empty constructor, onCreate rebuilds
 * DialogInfo from those arguments, and onViewCreated then fills the layout. Only button texts
 * survive recreation, so rebuilt buttons carry nothing else. Every button simply dismisses the
 * dialog.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.view.R;
import com.didi.sdk.tools.widgets.KfTextView;

import java.util.ArrayList;

/**
 * 底部样式通用弹窗：图标、标题、内容与按钮列表，按钮点击后关闭。
 * 子类可覆写 getIconView / getTextView 调整图标与标题样式，两者在视图创建后取用。
 */
public class HHDialogFragment extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CANCELABLE = "cancelable";
    private static final String KEY_BUTTONS = "buttons";

    /**
     * Set by the one-argument constructor or rebuilt in onCreate; onViewCreated reads it without a
     * null check, so it must be set by then.
     */
    protected DialogServiceProvider.DialogInfo dialogInfo;

    /** 系统重建弹窗时使用，内容从 arguments 取回 */
    public HHDialogFragment() {
    }

    /**
     * The arguments bundle is what carries content across recreation, because the system calls the
     * empty constructor and this field then starts null. A null dialogInfo sets no arguments.
     */
    public HHDialogFragment(DialogServiceProvider.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
        if (dialogInfo != null) {
            ArrayList<String> buttonTexts = new ArrayList<>();
            // Only each button's text is kept; buttons must be a non-null list here.
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo info : dialogInfo.buttons) {
                buttonTexts.add(info.text);
            }
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, dialogInfo.title);
            args.putString(KEY_MESSAGE, dialogInfo.message);
            args.putBoolean(KEY_CANCELABLE, dialogInfo.cancelable);
            args.putStringArrayList(KEY_BUTTONS, buttonTexts);
            setArguments(args);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Rebuilds only when the field is empty, that is after recreation; an instance from the
        // one-argument constructor keeps its original object.
        if (dialogInfo == null && args != null) {
            DialogServiceProvider.DialogInfo.Builder builder = new DialogServiceProvider.DialogInfo.Builder()
                    .setTitle(args.getString(KEY_TITLE))
                    .setMessage(args.getString(KEY_MESSAGE))
                    .setCancelable(args.getBoolean(KEY_CANCELABLE));
            // Relies on the buttons key being present, which the one-argument constructor always
            // ensures.
            for (String text : args.getStringArrayList(KEY_BUTTONS)) {
                builder.addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(text).build());
            }
            dialogInfo = builder.build();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hh_dialog_bottom_style, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the inflated view by now, so the overridable getters can find their
        // views.
        ImageView icon = getIconView();
        KfTextView title = getTextView();
        // A subclass may return null to leave the title unset.
        if (title != null) {
            title.setText(dialogInfo.title);
        }
        ((TextView) view.findViewById(R.id.hh_dialog_message)).setText(dialogInfo.message);
        // Decides whether back press and outside touches close the dialog.
        setCancelable(dialogInfo.cancelable);
        LinearLayout buttons = view.findViewById(R.id.hh_dialog_buttons);
        for (DialogServiceProvider.DialogInfo.DialogButtonInfo info : dialogInfo.buttons) {
            TextView button = new TextView(view.getContext());
            button.setText(info.text);
            // Each button only closes the dialog; no click result leaves this fragment.
            button.setOnClickListener(v -> dismiss());
            buttons.addView(button);
        }
    }

    public ImageView getIconView() {
        View root = getView();
        return root == null ? null : (ImageView) root.findViewById(R.id.hh_dialog_icon);
    }

    public KfTextView getTextView() {
        View root = getView();
        return root == null ? null : (KfTextView) root.findViewById(R.id.hh_dialog_title);
    }
}

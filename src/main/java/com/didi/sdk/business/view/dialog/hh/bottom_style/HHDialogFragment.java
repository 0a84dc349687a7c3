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

/**
 * 底部样式通用弹窗：图标、标题、内容与按钮列表，按钮点击后关闭。
 * 子类可覆写 getIconView / getTextView 调整图标与标题样式，两者在视图创建后取用。
 */
public class HHDialogFragment extends DialogFragment {

    protected final DialogServiceProvider.DialogInfo dialogInfo;

    public HHDialogFragment(DialogServiceProvider.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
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
        ImageView icon = getIconView();
        KfTextView title = getTextView();
        if (title != null) {
            title.setText(dialogInfo.title);
        }
        ((TextView) view.findViewById(R.id.hh_dialog_message)).setText(dialogInfo.message);
        setCancelable(dialogInfo.cancelable);
        LinearLayout buttons = view.findViewById(R.id.hh_dialog_buttons);
        for (DialogServiceProvider.DialogInfo.DialogButtonInfo info : dialogInfo.buttons) {
            TextView button = new TextView(view.getContext());
            button.setText(info.text);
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

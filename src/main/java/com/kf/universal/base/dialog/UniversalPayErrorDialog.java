/*
 * Fills the inherited dialog from an ErrorMessage: the detail gets its message, and the single
 * button comes from cancelBtn if present, else confirmBtn, else a resource-string confirm button.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

/**
 * 通用异常弹窗：根据 ErrorMessage 设置详情文案和按钮
 * 优先取消按钮，其次确认按钮，都没有时使用默认的确认按钮
 */
public class UniversalPayErrorDialog extends UniversalPayCommonDialog {
    public void showError(ErrorMessage error) {
        setDetailText(error.message);
        if (error.cancelBtn != null) {
            setButton(error.cancelBtn.text, error.cancelBtn.listener);
        } else if (error.confirmBtn != null) {
            setButton(error.confirmBtn.text, error.confirmBtn.listener);
        } else {
            // This needs the fragment attached, since getResources reads the string, and showError
            // must run before the view is created so that updateViews picks the values up.
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}

package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * 支付弹窗基类
 */
public class BaseDialogFragment extends DialogFragment {
}

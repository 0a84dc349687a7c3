/*
 * Handle exposing one operation, dismiss, for a shown dialog.
 */
package com.didi.sdk.business.view.dialog;

/**
 * 已显示弹窗的句柄，用于关闭弹窗
 */
public interface DialogHandle {
    void dismiss();
}

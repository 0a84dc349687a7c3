/*
 * Holder class whose only content is the two-method button callback interface.
 */
package com.didi.sdk.business.view.dialog;

/**
 * 通用弹窗的按钮回调约定
 */
public class KfDialog {

    public interface ButtonListener {
        void onConfirm();

        void cancel();
    }
}

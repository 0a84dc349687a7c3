/*
 * One shared instance shows dialogs under a tag built from the class name and the number; for
 * example, class ConfirmDialog with 3 gives ConfirmDialog_3.
 */
package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹窗展示入口：按 tag 序号展示 DialogFragment，页面已保存状态时允许状态丢失。
 */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void showDialog(FragmentManager fragmentManager, DialogFragment dialog, int tag) {
        String name = dialog.getClass().getSimpleName() + "_" + tag;
        // After state is saved, show() would throw, so the dialog is added with
        // commitAllowingStateLoss. That add may be lost if the saved state is later restored.
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(dialog, name).commitAllowingStateLoss();
        } else {
            dialog.show(fragmentManager, name);
        }
    }
}

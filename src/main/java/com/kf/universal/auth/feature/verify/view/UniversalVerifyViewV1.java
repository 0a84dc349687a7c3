/*
 * A verify panel that runs its parent's whole flow and differs only in the title string resource
 * that titleRes returns.
 */
package com.kf.universal.auth.feature.verify.view;

import android.content.Context;

import com.kf.universal.pay.onecar.R;

/**
 * 新版验证面板：流程与 UniversalVerifyView 相同，只换标题
 */
public class UniversalVerifyViewV1 extends UniversalVerifyView {
    public UniversalVerifyViewV1(Context context) {
        super(context);
    }

    @Override
    protected int titleRes() {
        return R.string.universal_verify_title_v1;
    }
}

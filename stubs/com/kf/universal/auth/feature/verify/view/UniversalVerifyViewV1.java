// Stands in for the maker's pay SDK verify panel, version 1 (com.kf.universal.auth.feature.verify.view.UniversalVerifyViewV1).
package com.kf.universal.auth.feature.verify.view;

import android.content.Context;

public class UniversalVerifyViewV1 extends UniversalVerifyView {
    public UniversalVerifyViewV1(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "身份验证（新版）";
    }
}

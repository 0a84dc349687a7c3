// Stands in for the maker's pay SDK verify constants (com.kf.universal.auth.feature.verify.view.VerifyConstant):
// which verify panel to show (0 = UniversalVerifyView, else V1); 0 unless set.
package com.kf.universal.auth.feature.verify.view;

public final class VerifyConstant {
    private static volatile int verifyViewType = 0;

    private VerifyConstant() {
    }

    public static int getVerifyViewType() {
        return verifyViewType;
    }

    public static void setVerifyViewType(int type) {
        verifyViewType = type;
    }
}

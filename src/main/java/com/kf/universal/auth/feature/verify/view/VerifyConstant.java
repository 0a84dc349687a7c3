/*
 * A process-wide style selector for the verify panel. The field is volatile, so a value set on one
 * thread is seen by readers on any other.
 */
package com.kf.universal.auth.feature.verify.view;

/**
 * 验证面板的样式：0 为 UniversalVerifyView，其他值为 UniversalVerifyViewV1；未设置时为 0
 */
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

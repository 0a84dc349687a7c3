/*
 * Single-method callback that reports whether a car status change succeeded.
 */
package com.didi.sdk.business.core.carstatus;

/**
 * 出车/收车设置结果回调
 */
public interface Callback {
    void onResult(boolean success);
}

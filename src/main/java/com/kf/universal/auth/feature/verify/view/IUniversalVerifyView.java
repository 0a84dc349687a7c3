/*
 * Contract for a verification panel hosted by an activity, which sets parameters and a callback
 * before loading channels.
 */
package com.kf.universal.auth.feature.verify.view;

import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;

/**
 * 身份验证面板：UniversalVerifyActivity 先设参数与回调，再 init()
 */
public interface IUniversalVerifyView {
    void setVerifyParam(VerifyParam param);

    void setVerifyCallback(VerifyCallback callback);

    /** 按订单加载验证渠道 */
    void init();

    /** 当前勾选的渠道；未勾选时为 -1 */
    int getCheckedChannelId();

    void dismiss();

    /**
     * UniversalVerifyView drops its callback here, so replies arriving later are not delivered.
     */
    void onDestroy();
}

package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

/**
 * 第三方登录的回调接口
 */

public interface ThirdPartyLoginListener {

    /**
     * 一键登录的响应回调
     */
    void onResponse(ThirdPartyLoginResp thirdPartyLoginResp);

    //获得授权成功
    void onSuccess(String type, String authCode);

    //获得授权失败
    void onFailure(Exception e);
}

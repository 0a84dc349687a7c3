package com.didi.sdk.foundation.net;

/**
 * 网络请求回调：收到可解析的返回走 onReceiveResponse，网络或解析失败走 onReceiveError
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String requestId, T response);

    void onReceiveError(String requestId, BaseNetResponse response);
}

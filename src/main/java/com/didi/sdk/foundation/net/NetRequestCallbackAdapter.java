package com.didi.sdk.foundation.net;

/**
 * NetRequestCallback 的空实现，只覆盖关心的方法即可
 */
public abstract class NetRequestCallbackAdapter<T> implements NetRequestCallback<T> {

    @Override
    public void onReceiveResponse(String id, T response) {
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
    }
}

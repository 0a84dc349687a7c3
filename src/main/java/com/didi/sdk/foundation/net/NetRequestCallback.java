package com.didi.sdk.foundation.net;

/**
 * 请求结果回调：解析出的返回交给 onReceiveResponse（不论 errno），网络或解析失败交给 onReceiveError。
 * 两者都在主线程回调。
 *
 * @param <T> 返回体类型；ByteArray 为原始字节，String 为原始文本，其余按 JSON 解析
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}

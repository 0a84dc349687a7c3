/*
 * A callback pair for one pay request: it gets parsed data on success and an Error otherwise.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * 支付接口的业务回调：解析成功给出数据模型，否则给出错误
 */
public interface PayServiceCallback<T> {
    void onSuccess(T data);

    void onFail(Error error);
}

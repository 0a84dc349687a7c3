/*
 * Turns an RPC callback that receives a BaseResponse into a PayServiceCallback typed by dataClass.
 * When errno is 0, the data is parsed into the model class; other errno values are passed on with
 * the server's message. Transport failures, null parse results and exceptions all become an Error
 * with code -1 and the network-failure string. The tag field only labels log lines.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

/**
 * HttpCallback：解析 BaseResponse 并回调 PayServiceCallback
 */
public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {

    public final static String TAG = "HttpCallback";
    public final Class<T> dataClass;
    public final PayServiceCallback<T> callback;
    public final Context context;
    public String tag = "";


    public HttpCallback(Context context, Class<T> dataClass, PayServiceCallback<T> callback) {
        this.dataClass = dataClass;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {

        try {
            if (baseResponse.errno == 0) {
                // Missing data is parsed as "{}" rather than skipped.
                String jsonString = "{}";
                if (baseResponse.data != null) {
                    jsonString = baseResponse.data.toString();
                }
                LogUtil.d(TAG, "success [" + tag + "] : " + jsonString);

                if (null != callback) {
                    T model = JsonUtil.objectFromJson(jsonString, dataClass);
                    // A null result from JsonUtil is reported as a failure with code -1 instead of
                    // being passed on.
                    if (model != null) {
                        callback.onSuccess(model);
                    } else {
                        callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + tag + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (null != callback) {
                    callback.onFail(new com.kf.universal.base.http.model.Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            // Any exception in this method reaches here and is reported through onFail, including
            // one thrown from callback.onSuccess itself.
            e.printStackTrace();
            if (null != callback) {
                callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        // The IOException is only logged; the callback gets the generic -1 error, not the
        // exception's message.
        LogUtil.d(TAG, "fail [" + tag + "] : " + e.getMessage());
        if (null != callback) {
            callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}

/*
 * A Gson model for the arrival check response. getInterceptModel returns null both when data is
 * absent and when data carries no intercept_model.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 预约单到达请求的响应：需要拦截时带拦截模型
 */
public class ApplyArrivedResponse extends BaseNetResponse {

    public static class Data {
        @SerializedName("intercept_model")
        public InterceptModel interceptModel;
    }

    @SerializedName("data")
    public Data data;

    public InterceptModel getInterceptModel() {
        return data == null ? null : data.interceptModel;
    }
}

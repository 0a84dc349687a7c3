/*
 * Declares the callback that receives either a city id result or an error.
 */
package com.didi.sdk.business.api;

/**
 * 定位相关回调
 */
public interface LocationApi {

    interface LocationCallback {
        void onResult(String cityId);

        void onError();
    }
}

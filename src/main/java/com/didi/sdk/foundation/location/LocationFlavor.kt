/*
 * Resolves the current city ID by sending the device's location context to a reverse-geocoding
 * endpoint and saving the answer. The endpoint's base URL, path and county flag come from
 * LocationManager's cityInfo. The request always carries the ddfp token and the current city_id,
 * and it carries coordinates only when the config switch admits the account. The response handler
 * picks a city ID and rejects empty or "0" values. It then uses the retry limit, the invalid city
 * ID and the remaining retryCount to decide whether to persist through saveCityId and what to
 * report through RetryCallback.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ConfigManager
import com.didi.sdk.business.api.Ddfp
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.LocationManager
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.TextUtil

/**
 * 定位相关辅助工具类
 *
 * <p>在定位基础功能之上处理定位相关业务需求，包括城市ID的获取。</p>
 */
class LocationFlavor {
    /**
     * onRetry(true) means the response asks for another attempt; onRetry(false) means the result
     * has been saved and no further attempt is signalled.
     */
    interface RetryCallback {
        fun onRetry(isRetry: Boolean)
    }

    companion object {

        /**
         * 更新城市ID
         *
         *
         * 调用反向地理编码接口解析出城市ID，支持重试
         *
         * @param callback 反解结果回调
         * @param retryCallback 重试状态回调
         * @param retryCount 重试次数，大于0需要 retry
         */
        @JvmStatic
        fun updateCityId(callback: LocationApi.LocationCallback, retryCallback: RetryCallback, retryCount: Int) {
            // Without cityInfo the method returns silently: neither callback nor retryCallback is
            // invoked, so callers get no notification.
            val cityInfo = LocationManager.getInstance().cityInfo ?: return
            val detail = cityInfo.address?.detail
            // Missing address details fall back to an empty base URL and path, and needCounty
            // falls back to false.
            val baseUrl =
                detail?.baseUrl ?: ""
            val path = detail?.path ?: ""
            val needCounty =
                detail?.needCounty ?: false
            val request = NetParam.Builder()
                .setRequestType(NetRequestType.POST)
                .setBaseUrl(baseUrl)
                .setPath(path)
                .addParam("ddfp", Ddfp.getInstance().getToken())
                .addParam("city_id", LocationManager.getInstance().cityId)
            // is_need_county, lat and lng are added only when the account is admitted and latLng
            // is non-null, so a request without coordinates never asks for county data.
            if (ConfigManager.getInstance().getSwitches().isAdmitted()) {
                val coordinate = LocationManager.getInstance().latLng
                if (coordinate != null) {
                    ApiLogger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度")
                    if (needCounty) {
                        request.addParam("is_need_county", 1)
                    }
                    request.addParam("lat", coordinate.lat)
                    request.addParam("lng", coordinate.lng)
                } else {
                    ApiLogger.getInstance().info("反解城市id，账户已准入 -> 添加经纬度失败")
                }
            } else {
                ApiLogger.getInstance().info("反解城市id，账户未准入 -> 不添加经纬度")
            }
            val httpRequest = request.build()
            NetRequestManager.getInstance().request(
                httpRequest,
                object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {
                    override fun onReceiveResponse(requestId: String?, responseData: NGeoReverseResponse?) {
                        // A null body or nonzero errno reports onError without saving anything or
                        // calling retryCallback.
                        if (responseData == null || responseData.errno != 0) {
                            callback.onError()
                            return
                        }
                        // The nested data.cityId wins when non-empty; otherwise the top-level
                        // cityId is used, e.g. data.cityId "" and cityId "1" gives "1".
                        val resultCityId = if (!TextUtil.isEmpty(responseData.data?.cityId)) {
                            responseData.data?.cityId
                        } else {
                            responseData.cityId
                        }
                        // "0" is treated the same as an empty ID.
                        if (TextUtil.isEmpty(resultCityId) || resultCityId == "0") {
                            callback.onError()
                            return
                        }

                        //结果与无效城市ID不一致且还有重试次数时通知重试，本地尚无城市ID则先保存
                        if (ConfigManager.getInstance().getRetryLimit() > 0 && resultCityId != ConfigManager.getInstance()
                                .getInvalidCityId()
                        ) {
                            // With retryCount 2, the result is saved only if no local city ID
                            // exists yet, then a retry is signalled; with retryCount 0, it is
                            // saved and no retry is signalled.
                            if (retryCount > 0) {
                                if (TextUtil.isEmpty(LocationManager.getInstance().cityId)) {
                                    saveCityId(responseData, resultCityId!!)
                                }
                                retryCallback.onRetry(true)
                            } else {
                                saveCityId(responseData, resultCityId!!)
                                retryCallback.onRetry(false)
                            }
                        } else {
                            saveCityId(responseData, resultCityId!!)
                            retryCallback.onRetry(false)
                        }

                        //回调给外部
                        callback.onResult(resultCityId)
                    }

                    override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                        callback.onError()
                    }
                })
        }


        /**
         * The city name uses the same nested-first preference as the city ID, while source is read
         * only from the nested data and may be null.
         */
        private fun saveCityId(responseData: NGeoReverseResponse, cityId: String) {
            val country = responseData.country
            val cityName =
                if (!TextUtil.isEmpty(responseData.data?.cityName)) responseData.data?.cityName else responseData.cityName
            val district = responseData.district
            val address = responseData.address
            CityIdUtil.getInstance().saveLocation(
                country,
                cityId,
                cityName,
                district,
                address,
                responseData.data?.source
            )
        }
    }
}

/*
 * Builds the common request parameters for RPC calls and creates RPC service proxies bound to one
 * base URL. buildBaseParams gathers app, device and payment identifiers. The buildParams overloads
 * layer caller values over them and hand the result, with a request object, to HttpHelper. The
 * constructor initializes SystemUtil with the context before buildBaseParams uses its getters.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import suuid.SuuidUtil;

import java.util.HashMap;
import java.util.Map;

import utils.CollectionUtils;

import device.DeviceInfo;

public class HttpManager {
    public final static String TAG = "HttpManager";
    public Context context;
    public HttpHelper httpHelper;
    public UniversalPayParams payParams;
    public String baseUrl;


    public HttpManager(Context context, UniversalPayParams payParams, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        this.httpHelper = new HttpHelper();
        this.payParams = payParams;
        this.baseUrl = baseUrl;
    }

    public <T extends RpcService> T createService(Class<T> service) {
        // A new factory is made on each call, and the service interface and baseUrl are passed
        // straight through.
        return new RpcServiceFactory(context).fiftytwocfknkh(service, baseUrl);
    }

    public Map<String, Object> buildParams(@Nullable Map<String, String> params, Object requestBody) {
        Map<String, String> allParams = buildBaseParams();
        if (!CollectionUtils.isEmpty(params)) {
            // Caller values are merged last, so a key such as os supplied by the caller replaces
            // the base value.
            allParams.putAll(params);
        }
        return httpHelper.buildParams(allParams, requestBody);
    }

    public Map<String, Object> buildParams(Object object) {
        return httpHelper.buildParams(buildBaseParams(), object);
    }


    public Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());
        // Without payParams, the oid, product_id and access_key_id keys are absent; bid and
        // accessKeyId become strings by concatenation.
        if (payParams != null) {
            params.put("oid", payParams.oid);
            params.put("product_id", "" + payParams.bid);
            params.put("access_key_id", "" + payParams.accessKeyId);
            params.put("token", payParams.outToken);
        }
        // If any lookup throws, keys already put stay and the rest are skipped. Once it is
        // reached, the token put here replaces the payParams token. The extra-params loop can
        // override any earlier key but skips null keys and null values.
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", SuuidUtil.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            params.put("token", PayBaseParamUtil.getParam(context, "token"));
            params.put("app_uni_id", DeviceInfo.getAppUniId(context));
            for (Map.Entry<String, Object> entry : PayBaseParamUtil.getParams(context).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 参数中含 token 与设备标识，只记录参数名
        LogUtil.fi(TAG, "buildBaseParams-> " + params.keySet().toString());
        return params;
    }
}

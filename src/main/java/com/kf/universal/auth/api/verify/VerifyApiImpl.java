/*
 * Implements the verification API by packing each call's arguments into a HashMap and handing it
 * to one of two VerifyService proxies, which send the request and deliver the bean to the caller's
 * callback. Both proxies are built in the constructor from the stored Context. getUnionId goes
 * through commonService and every other call through payService. Base parameters from
 * PayBaseParamUtil are either nested under publicParam or, for the channel list, used as the
 * request map itself.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.http.config.PayNetConfig;
import com.kf.universal.base.utils.PayBaseParamUtil;

import java.util.HashMap;

public class VerifyApiImpl implements IVerifyApi {
    /**
     * Op type codes accepted by verifyIdentity; each one selects the key under which its appId
     * argument is sent.
     */
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final int OP_TYPE_OPEN_KEY = 3;
    public static final String KEY_TOKEN = "token";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String KEY_UNIFIED_PRODUCT_ID = "unifiedProductId";
    public static final String KEY_OP_TYPE = "op_type";
    public static final String KEY_OPEN_ID = "open_id";
    public static final String KEY_AUTH_CODE = "auth_code";
    public static final String KEY_OPEN_KEY = "open_key";
    public static final String KEY_PUBLIC_PARAM = "publicParam";
    public static final String KEY_CODE = "code";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_CALLER = "caller";
    public static final String KEY_APP_SOURCE = "appSource";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_PRICE = "price";
    public static final String KEY_BUSINESS_CHANNEL_LIST = "businessChannelList";
    public Context context;
    /**
     * Its base address is payHost joined with passengerPayPath; it serves the bind URL, channel
     * list and both identity verifications.
     */
    public VerifyService payService;
    /**
     * Its base address is commonHost; only getUnionId uses it.
     */
    public VerifyService commonService;

    public VerifyApiImpl(Context context) {
        this.context = context;
        payService = new RpcServiceFactory(context)
                .fiftytwocfknkh(VerifyService.class, PayNetConfig.payHost + PayNetConfig.passengerPayPath);
        commonService = new RpcServiceFactory(context)
                .fiftytwocfknkh(VerifyService.class, PayNetConfig.commonHost);
    }

    @Override
    public void getBindUrl(int channelId, String ticket, RpcService.Callback<BindUrlBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_TOKEN, ticket);
        // Numeric ids are sent as strings, here and in the other requests.
        params.put(KEY_CHANNEL_ID, String.valueOf(channelId));
        params.put(KEY_PUBLIC_PARAM, getPublicParams());
        payService.requestBindUrl(params, callback);
    }

    @Override
    public void loadChannelList(RpcService.Callback<VerifyBean> callback) {
        // Everything but the callback is defaulted: a null app source and token, and zero for the
        // product ids.
        getChannelList(null, null, 0, false, 0, callback );
    }

    @Override
    public void getUnionId(String appId, String authCode, RpcService.Callback<UnionIdBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_CODE, authCode);
        // Source and caller are fixed values; only the code and the app id vary per call.
        params.put(KEY_SOURCE, "weixin_mini");
        params.put(KEY_CALLER, "pay_verify");
        params.put(KEY_APP_ID, appId);
        commonService.getUnionId(params, callback);
    }

    /**
     * Returns whatever PayBaseParamUtil builds from the stored context; getChannelList writes its
     * own keys into this returned map.
     */
    public final HashMap<String, Object> getPublicParams() {
        return PayBaseParamUtil.getBaseParams(context);
    }

    @Override
    public void verifyIdentity(int channelId, String token, int unifiedProductId,
            int opType, String appId, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(KEY_TOKEN, token);
        params.put(KEY_CHANNEL_ID, String.valueOf(channelId));
        params.put(KEY_UNIFIED_PRODUCT_ID, String.valueOf(unifiedProductId));
        // The op type decides under which key the value is sent
        String key = "";
        // Example: opType 2 selects auth_code, so the map gets op_type "2" and auth_code set to
        // appId. Any value outside 1 to 3 leaves key empty.
        switch (opType) {
            case OP_TYPE_OPEN_ID:
                key = KEY_OPEN_ID;
                break;
            case OP_TYPE_AUTH_CODE:
                key = KEY_AUTH_CODE;
                break;
            case OP_TYPE_OPEN_KEY:
                key = KEY_OPEN_KEY;
                break;
        }
        // With an empty key neither op_type nor appId is sent, so the request carries only the
        // token, the two ids and the public params.
        if (!TextUtils.isEmpty(key)) {
            params.put(KEY_OP_TYPE, String.valueOf(opType));
            params.put(key, appId);
        }

        params.put(KEY_PUBLIC_PARAM, getPublicParams());
        payService.verifyIdentity(params, callback);
    }

    @Override
    public void verifyIdentityV2(int uniProductId, int productId, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike verifyIdentity, the token is read from the context through PayBaseParamUtil
        // instead of being passed in by the caller.
        params.put(KEY_TOKEN, PayBaseParamUtil.getParam(context, KEY_TOKEN));
        params.put(KEY_CHANNEL_ID, String.valueOf(productId));
        params.put(KEY_UNIFIED_PRODUCT_ID, String.valueOf(uniProductId));
        params.put(KEY_PUBLIC_PARAM, getPublicParams());
        payService.verifyIdentityV2(params, callback);
    }

    @Override
    public void getChannelList(String appSource, String token, int uniProductId, boolean isOneCar, int productId, RpcService.Callback<VerifyBean> callback) {
        // Here the base parameter map is itself the request, with the token, unified product id
        // and app source added to it and no publicParam nesting.
        HashMap<String, Object> params = getPublicParams();
        params.put(KEY_TOKEN, token);
        params.put(KEY_UNIFIED_PRODUCT_ID, String.valueOf(uniProductId));
        params.put(KEY_APP_SOURCE, appSource);
        payService.getChannelList(params, callback);
    }
}

/*
 * Declares the asynchronous verification calls: getting a bind URL, loading channel lists,
 * exchanging an auth code for a union id, and verifying identity in two forms. Each method returns
 * nothing and passes its parsed bean to the given RpcService callback.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface IVerifyApi {
    void getBindUrl(int channelId, String ticket, RpcService.Callback<BindUrlBean> callback);
    /**
     * Takes only a callback; the implementation forwards to getChannelList with null and zero
     * arguments.
     */
    void loadChannelList(RpcService.Callback<VerifyBean> callback);
    void getUnionId(String appId, String authCode, RpcService.Callback<UnionIdBean> callback);
    void verifyIdentity(int channelId, String token, int uniProductId, int opType, String appId, RpcService.Callback<IdentityBean> callback);
    void verifyIdentityV2(int uniProductId, int productId, RpcService.Callback<IdentityBean> callback);
    void getChannelList(String appSource, String token, int uniProductId, boolean isOneCar, int productId, RpcService.Callback<VerifyBean> callback);
}

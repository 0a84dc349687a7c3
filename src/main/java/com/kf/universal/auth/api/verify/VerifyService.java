/*
 * Describes the verification HTTP endpoints for RpcServiceFactory, which builds the proxies that
 * VerifyApiImpl calls. Each method maps a parameter map to a path, and GsonDeserializer parses the
 * response into the callback's bean type, delivered on the main thread. All five endpoints are
 * @Signed and share the interface's 30000 ms connect timeout.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.fiftytwogalov_2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

import sign.Signed;

@Timeout(connectTimeout = 30000L)
public interface VerifyService extends RpcService {
    /**
     * The map is the request body under an empty name and is serialized with fiftytwogalov_2, as
     * in every endpoint here except getChannelList.
     */
    @Serialization(fiftytwogalov_2.class)
    @Deserialization(GsonDeserializer.class)
    @Path("/channel/bind")
    @Signed
    Object requestBindUrl(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<BindUrlBean> callback);

    @Serialization(fiftytwogalov_2.class)
    @Deserialization(GsonDeserializer.class)
    @Signed
    @Path("/channel/identity/verify")
    Object verifyIdentity(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<IdentityBean> callback);

    /**
     * The only endpoint serialized with GsonSerializer, and the only one that also puts the map
     * into the query parameters.
     */
    @Serialization(GsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    @Path("/v2/channel/list")
    @Signed
    Object getChannelList(@BodyParameter(value = "") @QueryParameter(value = "") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<VerifyBean> callback);

    @Serialization(fiftytwogalov_2.class)
    @Deserialization(GsonDeserializer.class)
    @Signed
    @Path("/v2/channel/identity/verify")
    Object verifyIdentityV2(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<IdentityBean> callback);

    /**
     * Called through the proxy on commonHost, so this path is relative to that host rather than to
     * the pay path.
     */
    @Serialization(fiftytwogalov_2.class)
    @Deserialization(GsonDeserializer.class)
    @Signed
    @Path("/webapp/platform/oauth2/code2UnionId")
    Object getUnionId(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(ThreadType.MAIN) Callback<UnionIdBean> callback);
}

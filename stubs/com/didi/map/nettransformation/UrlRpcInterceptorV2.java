// Stands in for the map SDK's URL-rewriting RPC interceptor (com.didi.map.nettransformation.UrlRpcInterceptorV2);
// no host mapping is configured here, so requests pass unchanged.
package com.didi.map.nettransformation;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcRequest;

public class UrlRpcInterceptorV2 implements RpcInterceptor {
    @Override
    public void intercept(RpcRequest request) {
    }
}

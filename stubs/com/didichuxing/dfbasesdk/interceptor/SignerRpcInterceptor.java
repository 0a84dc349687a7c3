// Stands in for the security base SDK's request interceptor (com.didichuxing.dfbasesdk.interceptor.SignerRpcInterceptor);
// no signing or gateway keys exist here, so requests pass unchanged.
package com.didichuxing.dfbasesdk.interceptor;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcRequest;

public class SignerRpcInterceptor implements RpcInterceptor {
    @Override
    public void intercept(RpcRequest request) {
    }
}

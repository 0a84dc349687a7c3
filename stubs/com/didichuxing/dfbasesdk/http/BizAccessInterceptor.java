// Stands in for the security base SDK's request interceptor (com.didichuxing.dfbasesdk.http.BizAccessInterceptor);
// no signing or gateway keys exist here, so requests pass unchanged.
package com.didichuxing.dfbasesdk.http;

import com.didichuxing.foundation.rpc.RpcInterceptor;
import com.didichuxing.foundation.rpc.RpcRequest;

public class BizAccessInterceptor implements RpcInterceptor {
    @Override
    public void intercept(RpcRequest request) {
    }
}

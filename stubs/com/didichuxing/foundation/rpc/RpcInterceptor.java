// Stands in for the maker's RPC SDK interceptor contract (named by @Interception): may change the
// request (url, headers) before it is sent.
package com.didichuxing.foundation.rpc;

public interface RpcInterceptor {
    void intercept(RpcRequest request);
}

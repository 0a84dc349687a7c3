// Stands in for the maker's RPC SDK outgoing request as interceptors see it.
package com.didichuxing.foundation.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class RpcRequest {
    public String method;
    public String url;
    public String contentType;
    public byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public Object tag;
}

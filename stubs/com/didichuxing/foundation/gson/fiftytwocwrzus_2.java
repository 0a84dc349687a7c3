// Stands in for the maker's RPC SDK Gson serializer (com.didichuxing.foundation.gson.fiftytwocwrzus_2): the body as JSON.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.RpcSerializer;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class fiftytwocwrzus_2 implements RpcSerializer {
    private static final Gson GSON = new Gson();

    @Override
    public String contentType() {
        return "application/json";
    }

    @Override
    public byte[] serialize(Object body) {
        return (body == null ? "" : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
    }
}

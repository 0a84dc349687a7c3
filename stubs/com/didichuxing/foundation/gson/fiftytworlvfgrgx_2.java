// Stands in for the maker's RPC SDK Gson deserializer (com.didichuxing.foundation.gson.fiftytworlvfgrgx_2): JSON to the callback's type.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.rpc.RpcDeserializer;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class fiftytworlvfgrgx_2 implements RpcDeserializer {
    private static final Gson GSON = new Gson();

    @Override
    public Object deserialize(byte[] body, Type type) throws IOException {
        if (type == String.class) {
            return new String(body, StandardCharsets.UTF_8);
        }
        try {
            return GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}

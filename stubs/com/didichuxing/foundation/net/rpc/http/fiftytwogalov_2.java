// Stands in for the maker's RPC SDK form serializer (obfuscated name kept): a Map body is sent as
// application/x-www-form-urlencoded (UTF-8); a null body is empty.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcSerializer;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class fiftytwogalov_2 implements RpcSerializer {
    @Override
    public String contentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public byte[] serialize(Object body) throws IOException {
        StringBuilder form = new StringBuilder();
        if (body instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) body).entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
            }
        } else if (body != null) {
            form.append(body);
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }
}

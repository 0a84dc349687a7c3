// Stands in for the maker's RPC SDK HTTP client (obfuscated name kept): an OkHttp client whose
// calls can be cancelled by the tag they were made with.
package com.didichuxing.foundation.net.rpc.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class fiftytwogybzltxi_2 {
    private final OkHttpClient client;

    public fiftytwogybzltxi_2() {
        this(new OkHttpClient());
    }

    public fiftytwogybzltxi_2(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient okHttpClient() {
        return client;
    }

    public fiftytwogybzltxi_2 withTimeouts(long connectMs, long readMs, long writeMs) {
        return new fiftytwogybzltxi_2(client.newBuilder()
                .connectTimeout(connectMs, TimeUnit.MILLISECONDS)
                .readTimeout(readMs, TimeUnit.MILLISECONDS)
                .writeTimeout(writeMs, TimeUnit.MILLISECONDS)
                .build());
    }

    /** Cancels the queued and running calls made with this tag. */
    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

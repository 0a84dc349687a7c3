package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次网络请求的参数：地址、方式、回调线程与请求参数
 */
public final class NetParam {

    public final String baseUrl;
    public final String path;
    public final NetRequestType requestType;
    public final ThreadType threadType;
    public final Map<String, Object> params;

    private NetParam(Builder builder) {
        baseUrl = builder.baseUrl;
        path = builder.path;
        requestType = builder.requestType;
        threadType = builder.threadType;
        params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
    }

    /** baseUrl 与 path 直接拼接 */
    public String url() {
        return (baseUrl == null ? "" : baseUrl) + (path == null ? "" : path);
    }

    public static final class Builder {
        private String baseUrl;
        private String path;
        private NetRequestType requestType = NetRequestType.GET;
        private ThreadType threadType = ThreadType.MAIN;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        /** 值为 null 的参数不发送 */
        public Builder addParam(String key, Object value) {
            if (key != null && value != null) {
                params.put(key, value);
            }
            return this;
        }

        public NetParam build() {
            return new NetParam(this);
        }
    }
}

// Stands in for the up/download library's request headers (com.anbase.downup.HttpRequest):
// the transfer request plus the headers set on it before sending.
package com.anbase.downup;

import com.anbase.downup.trans.TransRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    private final TransRequest request;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpRequest(TransRequest request) {
        this.request = request;
    }

    public TransRequest getRequest() {
        return request;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}

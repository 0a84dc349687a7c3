/*
 * Pluggable transport: takes an encoded request body and returns the raw response bytes.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * 网络定位请求发送方：把请求体发往定位服务，返回响应字节
 */
public interface DIDINLPRequester {
    byte[] request(byte[] body);
}

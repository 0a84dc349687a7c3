package com.didi.sdk.foundation.net.core;

/**
 * 请求方式
 */
public enum NetRequestType {
    GET,
    POST
}

package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * 接口返回的公共部分：errno 为 0 表示成功，errmsg 为服务端提示
 */
public class BaseNetResponse implements Serializable {
    public int errno;
    public String errmsg;
}

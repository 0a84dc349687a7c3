/*
 * Business states passed through BizManager.setBizState to each registered listener.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

/**
 * 业务状态
 */
public enum BizState {
    IDLE,
    LISTENING,
    SERVING
}

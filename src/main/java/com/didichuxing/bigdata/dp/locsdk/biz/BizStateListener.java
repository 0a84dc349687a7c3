/*
 * Receives each state change that BizManager.setBizState forwards, with its keep-alive id and tag.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

/**
 * 业务状态变化监听
 */
public interface BizStateListener {
    void onBizStateChanged(BizState bizState, String keepAliveId, String bizTag);
}

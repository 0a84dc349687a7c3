package com.didi.sdk.business.core.msg.api.model;

/**
 * 消息盒子分页数据。
 */
public class PagerInfo {

    /**
     * 消息盒子的一个分类标签。
     */
    public static class TabInfo {
        /** 标签的请求 id，切换标签时按它请求该类消息 */
        public int mTabRequestId;
        /** 标签名 */
        public String mTabName;
        /** 未读红点数 */
        public int mRedDotNumber;
    }
}

/*
 * Paged response model: errno and errmsg wrap Data, which holds one page of HomeMsg items and the
 * list of tabs with their names, request ids and red-dot counts.
 */
package com.didi.sdk.business.core.msg.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息盒子分页数据。
 */
public class PagerInfo {
    /** 0 为成功 */
    public int errno;
    public String errmsg;
    public Data data;

    /**
     * 一页消息与各 tab 的信息。
     */
    public static class Data {
        public ArrayList<HomeMsg> mList;
        public List<TabInfo> mTabDatas;
    }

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

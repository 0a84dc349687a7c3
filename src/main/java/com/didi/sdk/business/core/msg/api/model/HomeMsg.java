package com.didi.sdk.business.core.msg.api.model;

/**
 * 消息盒子中的一条消息。
 */
public class HomeMsg {
    /** 消息标题 */
    public String mTitle;
    /** 消息正文 */
    public String mText;
    /** 加载这条消息时所在的 tab */
    public int msgTabType;
    /** 收到推送时的当前用户 uid */
    public String mUid;
}

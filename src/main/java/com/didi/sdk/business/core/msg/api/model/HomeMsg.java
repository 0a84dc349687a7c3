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
    /** 消息副标题 */
    public String mSubTitle;
    /** 消息副文本 */
    public String mSubText;
    /** 消息来源（业务标识） */
    public String mSource;
    /** 推送时间（秒），0 表示无 */
    public long mPushTimeInSeconds;
    /** 扩展字段（JSON），如 third_text */
    public String mExtendValue;
    /** 卡片上的操作按钮 */
    public ActionButton mActionButton;
    /** 弱提醒卡片底部按钮 */
    public ActionButton mBottom;

    /** 按钮：文字与点击打开的链接 */
    public static class ActionButton {
        public String mText;
        public String mUrl;
    }
}

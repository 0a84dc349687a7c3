/*
 * Keeps the current uid in a volatile field, so reads on any thread see the latest setUid value.
 */
package com.didi.sdk.business.api;

/**
 * 当前登录用户的信息；未登录时 uid 为 null。
 */
public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private volatile String uid;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

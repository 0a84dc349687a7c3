/*
 * Holds the signed-in account as one process-wide instance; the login flow writes all four values
 * together through update, and the getters read them from any thread.
 */
package com.didi.sdk.business.api;

/**
 * 当前账号信息；未登录时各项为 null，由登录流程写入。
 */
public final class AccountInfo {
    private static final AccountInfo INSTANCE = new AccountInfo();

    private volatile String userId;
    private volatile String phone;
    private volatile String ticket;
    private volatile String businessId;

    private AccountInfo() {
    }

    public static AccountInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Overwrites all four fields, and passing null clears one; the writes are four separate
     * volatile stores, not one atomic step.
     */
    public void update(String userId, String phone, String ticket, String businessId) {
        this.userId = userId;
        this.phone = phone;
        this.ticket = ticket;
        this.businessId = businessId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getTicket() {
        return ticket;
    }

    public String getBusinessId() {
        return businessId;
    }
}

/*
 * Declares the chat order contract, which reports its trip status as an int.
 */
package com.didi.sdk.business.api;

/**
 * IM 服务：会话所属的订单。
 */
public interface IMServiceProvider {

    interface ChatOrder {
        int getTripStatus();
    }
}

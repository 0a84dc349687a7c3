/*
 * Namespace for the listen assistant. ListenCardType codes run from 1 to 3.
 */
package com.didi.sdk.business.core.home.model

/**
 * 首页听单助手
 */
class HomeListenAssistant {
    /**
     * 听单卡片类型与服务端编码
     */
    enum class ListenCardType(val code: Int) {
        AUTO_GRAB_STATUS(1),
        LUCKY_BOX_STATUS(2),
        REALTIME_DEST_STATUS(3)
    }
}

/*
 * Carries the card's order in data, which stays null unless response parsing sets it.
 */
package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 订单卡片接口的返回
 */
class NOrderCardResponse : BaseNetResponse() {
    val data: BroadOrder? = null
}

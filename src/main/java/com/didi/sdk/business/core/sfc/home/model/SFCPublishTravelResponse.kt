/*
 * Response model whose data extends the online-status response data and adds a message, so it
 * carries the inherited fields plus that text.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 发布行程返回：发布行程即出车，返回数据带出车拦截信息
 */
class SFCPublishTravelResponse : BaseNetResponse() {
    var data: Data? = null

    class Data : OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData() {
        var message: String? = null
    }
}

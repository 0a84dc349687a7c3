/*
 * Lists running dispatch ids as strings. data and the list may be null.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 进行中的派单
 */
class HomeDispatchGetRunningResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var dispatchIds: List<String>? = null
    }
}

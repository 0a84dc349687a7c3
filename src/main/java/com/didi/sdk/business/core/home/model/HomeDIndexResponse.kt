/*
 * Carries the home index response down to the driver's registration status. Any level may be null.
 */
package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 首页主数据
 */
class HomeDIndexResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var driverInfo: DriverInfo? = null
    }

    class DriverInfo {
        /** 1 表示已注册 */
        var regStatus: Int = 0
    }
}

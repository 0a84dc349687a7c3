/*
 * Registers the map SDK configuration through MapConfigHolder and supplies driver details to the
 * SDK on demand. init builds a MapConfig that holds the application, a fixed source type and a
 * supplier lambda. The lambda defers to getDriverInfo, so the SugDriverInfo reflects the driver,
 * location and business settings at the time the supplier is called, not at init.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.BusinessConfig
import com.didi.sdk.business.api.CurrentDriver
import com.didi.sdk.business.api.CurrentLocation
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapConfigHolder
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * 地图 SDK 初始化 Helper
 */
object MapInitHelper {

    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    fun init(app: Application) {
        // Must run before the map SDK reads its config from MapConfigHolder.
        MapConfigHolder.getInstance().setMapConfig(
            MapConfig.Builder()
                .application(app)
                .sourceType(SourceType.SourceTypeHonghu)
                .driverInfoSupplier { getDriverInfo() }
                .build()
        )
    }

    // ─── 传给 MapConfig 的司机信息提供者 ──────────

    @JvmStatic
    fun getDriverInfo(): SugDriverInfo {
        // A new object is filled on each call from the current singletons; distance, access key,
        // product id and case id are fixed and the same for every driver.
        val info = SugDriverInfo()
        val userInfo = CurrentDriver.getUserInfo()
        info.token = userInfo.token
        info.driverId = userInfo.id
        info.driverPhoneNum = userInfo.phone
        info.ticket = userInfo.ticket
        info.cityName = CurrentLocation.getInstance().getCityId()
        info.bizType = BusinessConfig.getInstance().getBusinessId()
        info.roadDestDist = 3000
        info.accKey = MAP_ACCESS_KEY
        info.productId = MAP_PRODUCT_ID
        info.accessKeyId = BusinessConfig.getInstance().getMapAccessKeyId()
        info.companyId = BusinessConfig.getInstance().getCompanyId()
        info.appMarketChannel = BusinessConfig.getInstance().getChannelId()
        info.caseId = "1"
        info.textCursorColor = BusinessConfig.getInstance().getThemeColor()
        return info
    }
}

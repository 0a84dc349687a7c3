/*
 * A one-shot location listener: it removes itself before running performRequest, so later updates
 * do not repeat the request, and it ignores the coordinates it receives.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.LocationService

/**
 * 首页等待定位：收到一次定位后注销自己，并重新发起首页请求
 */
internal class LocationCallback(
    private val performRequest: () -> Unit
) : LocationService.LocationListener {
    override fun onLocationChanged(latitude: Double, longitude: Double) {
        LocationService.getInstance().removeListener(this)
        performRequest()
    }
}

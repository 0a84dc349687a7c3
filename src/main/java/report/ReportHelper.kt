/*
 * Sends one Omega event per report; when location is null, lat, lng and time are still in the map
 * with null values.
 */
package report

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.omega.sdk.Omega

/**
 * 被丢弃的异常定位上报：原因与定位内容。
 */
object ReportHelper {
    const val EVENT_ID = "flp_vdr_loc_abnormal"

    @JvmStatic
    fun report(reason: String, location: DLocation?) {
        Omega.trackEvent(
            EVENT_ID,
            mapOf(
                "reason" to reason,
                "lat" to location?.latitude,
                "lng" to location?.longitude,
                "time" to location?.time
            )
        )
    }
}

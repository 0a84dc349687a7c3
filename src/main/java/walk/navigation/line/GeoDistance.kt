/*
 * Measures the great-circle distance in meters between two points using the haversine formula on a
 * 6371 km sphere. There is one entry point for DoubleGeo and one for LatLng; both use toRadians
 * and return 0 when either point is null.
 */
package walk.navigation.line

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 坐标两个点之间距离。
 */
internal object GeoDistance {
    /**
     * 计算两点之间的距离（米），任一点为空时返回 0
     */
    fun distanceDoubleGeo(startPoi: DoubleGeo?, endPoi: DoubleGeo?): Double {
        var distance = 0.0
        if (startPoi != null && endPoi != null) {
            val radLat1 = toRadians(endPoi.lat - startPoi.lat.toFloat())
            val radLat2 = toRadians(endPoi.lng - startPoi.lng.toFloat())
            val starty = toRadians(startPoi.lat.toFloat().toDouble())
            val endy = toRadians(endPoi.lat.toFloat().toDouble())
            // a is the haversine term: the squared sine of half the latitude difference, plus the
            // squared sine of half the longitude difference scaled by the cosines of both
            // latitudes.
            val a = sin(radLat1 / 2) * sin(radLat1 / 2) + sin(radLat2 / 2) * sin(
                radLat2 / 2
            ) * cos(starty) * cos(endy)
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            distance = 6371 * c * 1000.0
        }
        return distance
    }

    /**
     * 计算两点之间的距离（米），任一点为空时返回 0
     */
    fun distanceLatLng(startPoi: LatLng?, endPoi: LatLng?): Double {
        var distance = 0.0
        if (startPoi != null && endPoi != null) {
            val radLat1 = toRadians(endPoi.latitude - startPoi.latitude)
            val radLat2 = toRadians(endPoi.longitude - startPoi.longitude)
            val starty = toRadians(startPoi.latitude)
            val endy = toRadians(endPoi.latitude)
            val a = sin(radLat1 / 2) * sin(radLat1 / 2) + sin(radLat2 / 2) * sin(
                radLat2 / 2
            ) * cos(starty) * cos(endy)
            // c is the central angle in radians; multiplying by the radius in km and then by 1000
            // gives meters.
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            // Example: two points 0.01° apart in latitude at the same longitude give a ≈ 7.615e-9
            // and c ≈ 0.00017453 rad, so the distance is about 1112 m.
            distance = 6371 * c * 1000.0
        }
        return distance
    }

    fun toRadians(degree: Double): Double {
        return degree * Math.PI / 180.0
    }
}

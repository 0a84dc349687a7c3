/*
 * Copies points from the com.didi.map.outer LatLng type into the com.didi.common LatLng type,
 * either one at a time or as a whole list with the order kept.
 */
package walk.navigation.line

import com.didi.common.map.model.LatLng

class LatLngConverter {

    companion object {

        fun convertAll(list: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            val newList = arrayListOf<LatLng>()
            list.forEach {
                newList.add(convert(it))
            }
            return newList
        }

        fun convert(latlng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latlng.latitude, latlng.longitude)
        }

    }
}

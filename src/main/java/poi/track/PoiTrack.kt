/*
 * Reports events for the dropoff map page and the suggestion tips bar to Omega. Each report
 * function in the companion object builds a fresh HashMap of attributes from a PoiSelectParam and
 * its own arguments, and puts an empty string in place of each null string. It then sends the map
 * under a fixed event id through Omega.trackEvent. Nothing is kept between calls, so the functions
 * can be called in any order.
 */
package poi.track

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

class PoiTrack {
    /**
     * All members live in the companion object, so callers use them without creating an instance.
     */
    companion object {
        // dropoff map page types
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2  // map point page

        /**
         * These are the two page types defined here. The report functions take the page type as a
         * plain Int and do not check it against them.
         */
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3  // map drag page

        /*
         * Dropoff map page entered: map_wyc_select_dropoff_map_page_en
         */
        fun reportDropoffMapEnter(param: PoiSelectParam<*, *>) {
            val map = HashMap<String, Any>()
            // The let runs even when the safe call yields null, so passenger_id is always present
            // and is empty when there is no callback or no uid.
            param.getUserInfoCallback?.getUid().let { map.put("passenger_id", it ?: "") }

            // This event carries only passenger_id.
            Omega.trackEvent("map_wyc_select_dropoff_map_page_en", map)
        }

        /*
         * Map moved: map_wyc_select_dropoff_map_page_dropoff_move_ck
        **/
        fun reportDropoffMove(
            param: PoiSelectParam<*, *>, pin_current_dropoff_id: String?, pin_current_dropoff_name: String?,
            current_card_opt_num: String?, move_reason: String?, absorb_type: String?, searchid: String?
        ) {
            val map = HashMap<String, Any>()
            param.getUserInfoCallback?.getUid().let { map.put("passenger_id", it ?: "") }
            // callerId goes through the same null-to-empty pattern as the uid.
            param.callerId.let { map.put("caller_id", it ?: "") }
            map.put("pin_current_dropoff_id", pin_current_dropoff_id ?: "")
            map.put("pin_current_dropoff_name", pin_current_dropoff_name ?: "")
            map.put("current_card_opt_num", current_card_opt_num ?: "")

            map.put("move_reason", move_reason ?: "")
            map.put("absorb_type", absorb_type ?: "")
            map.put("searchid", searchid ?: "")
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", map)
        }

        /**
         * Dropoff confirm button clicked: map_wyc_select_dropoff_map_page_dropoff_confirm_ck
         */
        fun reportDropoffConfirm(
            param: PoiSelectParam<*, *>, dropoff_map_page_type: Int, poi_id: String?, poi_name: String?,
            dropoff_id:String,dropoff_name:String, searchid: String?
        ) {
            val map = HashMap<String, Any>()
            param.getUserInfoCallback?.getUid().let { map.put("passenger_id", it ?: "") }
            // The page type is stored as an Int, not as a string.
            map.put("dropoff_map_page_type", dropoff_map_page_type)
            map.put("poi_id", poi_id ?: "")
            map.put("poi_name", poi_name ?: "")
            // dropoff_id and dropoff_name are non-null parameters, so they are stored without a
            // fallback.
            map.put("dropoff_id", dropoff_id)
            map.put("dropoff_name", dropoff_name)
            map.put("searchid", searchid ?: "")
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", map)
        }

        /**
         * Poi card clicked on the map:
         * map_wyc_select_dropoff_map_page_poi_ck
         */

        fun reportPoiClick(
            param: PoiSelectParam<*, *>, dropoff_map_page_type: Int, click_type: Int, poi_id: String?, poi_name: String?,
            query: String?, searchid: String?
        ) {
            val map = HashMap<String, Any>()
            param.getUserInfoCallback?.getUid().let { map.put("passenger_id", it ?: "") }
            map.put("dropoff_map_page_type", dropoff_map_page_type)
            // click_type is passed through as an Int without any mapping.
            map.put("click_type", click_type)
            map.put("poi_id", poi_id ?: "")
            map.put("poi_name", poi_name ?: "")
            map.put("query", query ?: "")
            map.put("searchid", searchid ?: "")

            // Compared with the confirm event, this one sends click_type and query in place of the
            // dropoff id and name.
            Omega.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", map)

        }


        /**
         * Suggestion tips bar shown.
         */
        fun reportSuggestTipsBarSwitch(param: PoiSelectParam<*, *>, searchId: String?, is_have_search_button: Boolean) {
            val map = HashMap<String, Any>()
            // Only address types 1, 2 and 5 set page_id. Any other type sends the event with no
            // page_id key.
            when (param.addressType) {
                1 -> map.put("page_id", "indvpickup")
                2 -> map.put("page_id", "indvdestination")
                5 -> map.put("page_id", "waypoint")
            }
            param.entrancePageId.let { map.put("entrance_page_id", it ?: "") }
            // This event stores the uid under the key passager_id, while the dropoff events use
            // passenger_id.
            param.getUserInfoCallback?.getUid().let { map.put("passager_id", it ?: "") }
            // The flag is sent as 1 or 0 rather than as a boolean.
            map.put("is_have_search_button", if (is_have_search_button) 1 else 0)
            map.put("searchid", searchId ?: "")
            Omega.trackEvent("map_wyc_sug_tipsbar_sw", map)
        }


        /**
         * Suggestion tips bar clicked.
         */
        fun reportSuggestTipsBarClick(param: PoiSelectParam<*, *>, searchId: String?) {
            val map = HashMap<String, Any>()
            // This uses the same page_id mapping as the show event, so types other than 1, 2 and 5
            // leave page_id unset.
            when (param.addressType) {
                1 -> map.put("page_id", "indvpickup")
                2 -> map.put("page_id", "indvdestination")
                5 -> map.put("page_id", "waypoint")
            }
            param.entrancePageId.let { map.put("entrance_page_id", it ?: "") }
            param.getUserInfoCallback?.getUid().let { map.put("passager_id", it ?: "") }
            map.put("searchid", searchId ?: "")
            Omega.trackEvent("map_wyc_sug_tipsbar_ck", map)
        }


        /**
         * Page stay duration, in seconds:
         * map_wyc_select_dropoff_map_page_ex
         */
        fun reportPageDuration(param: PoiSelectParam<*, *>?, pub_page_duration: Long) {
            val map = HashMap<String, Any>()
            // param may be null here, and then passenger_id is empty.
            val pid: String? = param?.getUserInfoCallback?.getUid()
            map.put("passenger_id", pid ?: "")
            // The argument is divided by 1000 into a Float, so it is taken in milliseconds. For
            // example, 2500 is reported as 2.5 seconds.
            map.put("pub_page_duration", pub_page_duration / 1000F)

            Omega.trackEvent("map_wyc_select_dropoff_map_page_ex", map)
        }

    }
}

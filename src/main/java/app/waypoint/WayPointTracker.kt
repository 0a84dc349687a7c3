/*
 * Reports user actions as analytics events through Omega.trackEvent, with one method per action.
 * Each call builds a fresh HashMap and sends it under a fixed event name, so calls share no state
 * and can run in any order. Most methods take a PoiSelectParam and send nothing when it is null.
 * The four halfway methods take no param and always send. Shared keys are entrance_page_id and
 * caller_id from the param, page_id (usually PAGE_ID), and location_type, which is derived from
 * addressType.
 */
package app.waypoint

import android.text.TextUtils
import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.WayPointDataPair
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity
import com.sdk.poibase.model.common.RpcCommonPoi
import utils.CollectionUtils
import kotlin.jvm.JvmStatic

/**
 * A Kotlin object, so there is a single instance and it holds only constants; the tracking methods
 * keep nothing between calls.
 */
object WayPointTracker {

    private const val TAG = "WayPointTrackV6"
    /**
     * Sent as page_id by every method that sets page_id, except trackBackDest, which sends its own
     * literal; the halfway methods send no page_id.
     */
    private const val PAGE_ID = "waypoint"

    @JvmStatic
    fun trackQueryInput(param: PoiSelectParam<*,*>?, query: String, searchid: String?) {
        if (param != null) {
            val map = HashMap<String, Any?>()
            map.put("entrance_page_id", param.entrancePageId)
            map.put("caller_id", param.callerId)
            map.put("query", query)
            map.put("searchid", searchid)
            map.put("page_id", PAGE_ID)
            // An addressType of 2 is reported as location_type 0, and any other value as 1; for
            // example, addressType 1 gives 1. trackRecommendClick, trackCityQueryInput,
            // trackSuggestClick and trackClear repeat the same mapping.
            map.put("location_type", if (param.addressType == 2) 0 else 1)
            Omega.trackEvent("didisix_destconfirm_toqryinput_ck", map)
        }
    }

    fun trackDropoffPick(poiSelectParam: PoiSelectParam<*, *>?, content: String) {
        if (poiSelectParam != null) {
            val map = HashMap<String, Any?>()
            // passenger_id is added only when the param supplies a user info callback; otherwise
            // the event is sent without that key.
            val getUserInfoCallback = poiSelectParam.getUserInfoCallback
            if (getUserInfoCallback != null) {
                map.put("passenger_id", getUserInfoCallback.uid)
            }
            map.put("page_id", PAGE_ID)
            map.put("content", content)
            Omega.trackEvent("map_didisix_dropoff_confirm_bottom_pickdest_ck", map)
        }
    }

    /**
     * Sends the same fields as trackDropoffPick; only the event name differs.
     */
    fun trackDropoffPickSwitch(poiSelectParam: PoiSelectParam<*, *>?, content: String) {
        if (poiSelectParam != null) {
            val map = HashMap<String, Any?>()
            val getUserInfoCallback = poiSelectParam.getUserInfoCallback
            if (getUserInfoCallback != null) {
                map.put("passenger_id", getUserInfoCallback.uid)
            }
            map.put("page_id", PAGE_ID)
            map.put("content", content)
            Omega.trackEvent("map_didisix_dropoff_confirm_bottom_pickdest_sw", map)
        }
    }

    fun trackHalfwayFinish(dataPairs: ArrayList<WayPointDataPair>?) { //里面存的是String 展示的字段，地点name（base_info.displayname）+ 地点的经纬度（base_info.lng base_info.lat）
        // Builds one string from the whole list and sends it as halfway_list; a null list still
        // sends the event, with an empty string.
        val sb = StringBuffer()
        if (dataPairs != null) {
            // Entries that lack rpcPoi or base_info are skipped but still use up their index. With
            // three pairs where the second lacks rpcPoi, the result starts with 1 and then jumps
            // to 3, so the numbering has a gap.
            for (i in 0 until dataPairs.size) {
                if (dataPairs[i].rpcPoi != null && dataPairs[i].rpcPoi.base_info != null) {
                    // Positions are 1-based, so index 0 is written as 1. Each entry is position,
                    // name, lat and lng joined by commas and ended by ';', the last one included,
                    // so a non-empty result always ends with a semicolon.
                    sb.append(i + 1) //是第几个
                        .append(",")
                        .append(dataPairs[i].rpcPoi.base_info.displayname)
                        .append(",")
                        .append(dataPairs[i].rpcPoi.base_info.lat) //lat
                        .append(",")
                        .append(dataPairs[i].rpcPoi.base_info.lng) //lng
                        .append(";")
                }
            }
        }
        val map = HashMap<String, Any?>()
        map.put("halfway_list", sb.toString())
        Omega.trackEvent("wyc_sug_halfway_finish_ck", map)
    }

    /**
     * 推荐地址点击打点
     */
    fun trackRecommendClick(
        param: PoiSelectParam<*,*>?,
        rank: Int,
        time: Long,
        addressPoi: RpcPoi?
    ) {
        // Nothing is sent when param is null.
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            // Every POI field needs a non-null addressPoi and base_info. Inside that guard, the
            // display and location fields also need isBaseInfoValid() to return true, while
            // is_dropoff_confirm needs only a non-null extend_info.
            addressPoi?.base_info?.let { baseInfo ->
                if (addressPoi.isBaseInfoValid()) {
                    params.put("display_name", baseInfo.displayname)
                    params.put("display_address", baseInfo.address)
                    params.put("poi_id", baseInfo.poi_id)
                    params.put("poi_lat", baseInfo.lat)
                    params.put("poi_lng", baseInfo.lng)
                    params.put("searchid", addressPoi.searchId)
                    // Only the first tag's name is sent, and tag_name is left out when
                    // CollectionUtils.isEmpty reports the tag list as empty.
                    if (!CollectionUtils.isEmpty(addressPoi.base_info.poi_tag)) {
                        params.put("tag_name", addressPoi.base_info.poi_tag[0].name)
                    }
                }
                addressPoi.extend_info?.let { params.put("is_dropoff_confirm", addressPoi.extend_info.enableEnterConfirmDropOffPage) }
            }
            // rank and choose_time pass through unchanged. srctag is the fixed ud_recent, where
            // trackSuggestClick sends autocomplete, so the two click events can be told apart.
            params.put("rank", rank)
            params.put("choose_time", time)
            params.put("srctag", "ud_recent")
            params.put("page_id", PAGE_ID)
            params.put(
                "location_type",
                if (param.addressType == 2) 0 else 1
            )
            StringBuilder().append("didisix_destconfirm_torecomlst_ck: ").append(params)
            Omega.trackEvent("didisix_destconfirm_torecomlst_ck", params)
        }
    }

    /**
     * icon展示打点
     */
    fun trackDestIconShow(poiSelectParam: PoiSelectParam<*,*>?) {
        // param is only checked for null; none of its fields are sent.
        if (poiSelectParam != null) {
            val params = HashMap<String, Any?>()
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("map_didisix_destconfirm_icon_sw", params)
        }
    }

    /**
     * icon点击打点
     */
    fun trackDestIconClick(poiSelectParam: PoiSelectParam<*,*>?) {
        if (poiSelectParam != null) {
            val params = HashMap<String, Any?>()
            val getUserInfoCallback = poiSelectParam.getUserInfoCallback
            if (getUserInfoCallback != null) {
                params.put("passenger_id", getUserInfoCallback.uid)
            }
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("map_didisix_destconfirm_icon_ck", params)
        }
    }

    /**
     * A null query is sent as an empty string, so the query key is always present with a string
     * value.
     */
    fun trackCityQueryInput(
        param: PoiSelectParam<*,*>?,
        query: String?
    ) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            params.put("query", query ?: "")
            params.put("page_id", PAGE_ID)
            params.put(
                "location_type",
                if (param.addressType == 2) 0 else 1
            )
            Omega.trackEvent("didisix_destconfirm_toqrycity_ck", params)
        }
    }

    fun trackBack(param: PoiSelectParam<*,*>?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("didisix_destconfirm_toback_ck", params)
        }
    }

    /**
     * display_name is the literal home rather than a POI name. A null commonPoi drops the address,
     * id and coordinates, but the event still fires.
     */
    fun trackHomeAddress(param: PoiSelectParam<*,*>?, commonPoi: RpcCommonPoi?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            params.put("display_name", "home")
            commonPoi?.let {
                params.put("display_address", commonPoi.address)
                params.put("poi_id", commonPoi.poi_id)
                params.put("poi_lng", commonPoi.longitude)
                params.put("poi_lat", commonPoi.latitude)
            }
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("didisix_destconfirm_tohmaddr_ck", params)
        }
    }

    fun trackCityList(
        param: PoiSelectParam<*,*>?,
        cityName: String,
        query: String?
    ) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            params.put("display_name", cityName)
            // A null query becomes an empty string, as in trackCityQueryInput.
            params.put("query", query ?: "")
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("didisix_destconfirm_tolistcity_ck", params)
        }
    }

    fun trackSuggestClick(
        param: PoiSelectParam<*,*>?,
        rank: Int,
        subrank: Int,
        time: Long,
        query: String?,
        selectAddress: RpcPoi?
    ) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            // Here only selectAddress must be non-null before extend_info is read, whereas
            // trackRecommendClick also requires base_info. The base_info fields are read only when
            // isBaseInfoValid() returns true.
            selectAddress?.let {
                if (selectAddress.isBaseInfoValid()) {
                    params.put("display_name", selectAddress.base_info.displayname)
                    params.put("display_address", selectAddress.base_info.address)
                    params.put("poi_id", selectAddress.base_info.poi_id)
                    params.put("poi_lat", selectAddress.base_info.lat)
                    params.put("poi_lng", selectAddress.base_info.lng)
                    params.put("searchid", selectAddress.searchId)
                    // Only the first tag's name is sent, and only when CollectionUtils.isEmpty
                    // reports the list as non-empty.
                    if (!CollectionUtils.isEmpty(selectAddress.base_info.poi_tag)) {
                        params.put("tag_name", selectAddress.base_info.poi_tag[0].name)
                    }
                }
                selectAddress.extend_info?.let { params.put("is_dropoff_confirm", it.enableEnterConfirmDropOffPage) }
            }
            // TextUtils.isEmpty treats both null and "" as empty, so query always goes out as a
            // non-null string.
            params.put("query", if (TextUtils.isEmpty(query)) "" else query)
            params.put("rank", rank)
            // rank_sub carries subrank next to rank, so one click is located by two numbers.
            params.put("rank_sub", subrank)
            params.put("srctag", "autocomplete")
            params.put("choose_time", time)
            params.put("page_id", PAGE_ID)
            params.put(
                "location_type",
                if (param.addressType == 2) 0 else 1
            )
            StringBuilder().append("didisix_destconfirm_tosuglst_ck: ").append(params)
            Omega.trackEvent("didisix_destconfirm_tosuglst_ck", params)
        }
    }

    /**
     * Takes no param and sends an empty map, so this event always fires.
     */
    fun trackHalfwayLeadPopupClose() {
        val params = HashMap<String, Any?>()
        Omega.trackEvent("wyc_sug_halfway_leadpopupclose_ck", params)
    }

    fun trackCitySwitch(param: PoiSelectParam<*,*>?, rpcCity: RpcCity?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            // A null rpcCity drops city_id and city_name, but the event is still sent.
            rpcCity?.let {
                params.put("city_id", rpcCity.cityId)
                params.put("city_name", rpcCity.name)
            }
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("didisix_destconfirm_toswtcity_ck", params)
        }
    }

    fun trackHalfwayEntrance() {
        val params = HashMap<String, Any?>()
        Omega.trackEvent("wyc_sug_halfway_entrance_ck", params)
    }

    fun trackQuit(param: PoiSelectParam<*,*>?, startAddress: RpcPoi?, endAddress: RpcPoi?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            // Start and end coordinates are added independently. A valid start with a null end
            // sends only from_lat and from_lng.
            if (startAddress != null && startAddress.isBaseInfoValid()) {
                params.put("from_lat", startAddress.base_info.lat)
                params.put("from_lng", startAddress.base_info.lng)
            }
            if (endAddress != null && endAddress.isBaseInfoValid()) {
                params.put("to_lat", endAddress.base_info.lat)
                params.put("to_lng", endAddress.base_info.lng)
            }
            // query comes from param.query rather than an argument as in the other query events,
            // and it is not defaulted to an empty string.
            params.put("query", param.query)
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("didisix_destconfirm_quit", params)
        }
    }

    fun trackClear(param: PoiSelectParam<*,*>?, query: String?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            params.put("query", query ?: "")
            params.put("page_id", PAGE_ID)
            params.put(
                "location_type",
                if (param.addressType == 2) 0 else 1
            )
            Omega.trackEvent("didisix_destconfirm_toclear_ck", params)
        }
    }

    fun trackCompanyAddress(param: PoiSelectParam<*,*>?, commonPoi: RpcCommonPoi?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            // display_name is the literal company; otherwise this matches trackHomeAddress apart
            // from the event name.
            params.put("display_name", "company")
            commonPoi?.let {
                params.put("display_address", it.address)
                params.put("poi_id", it.poi_id)
                params.put("poi_lng", it.longitude)
                params.put("poi_lat", it.latitude)
            }
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("didisix_destconfirm_towkaddr_ck", params)
        }
    }

    fun trackSwitch(param: PoiSelectParam<*,*>?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("entrance_page_id", param.entrancePageId)
            params.put("caller_id", param.callerId)
            params.put("page_id", PAGE_ID)
            Omega.trackEvent("didisix_destconfirm_sw", params)
        }
    }

    /**
     * dest页返回键点击事件
     */
    fun trackBackDest(param: PoiSelectParam<*,*>?) {
        if (param != null) {
            val params = HashMap<String, Any?>()
            params.put("caller_id", param.callerId)
            // page_id here is a literal rather than PAGE_ID, and location_type is not sent.
            params.put("page_id", "indvdestination")
            params.put("entrance_page_id", param.entrancePageId)
            Omega.trackEvent("map_destconfirm_back_ck", params)
        }
    }

    /**
     * Takes no param and sends an empty map, so the event always fires.
     */
    fun trackHalfwayLeadPopup() {
        val params = HashMap<String, Any?>()
        Omega.trackEvent("wyc_sug_halfway_leadpopup_sw", params)
    }
}

/*
 * Sends home-screen analytics events through EventHub: each track method builds an event id by
 * adding a suffix to EVENT_ID_PREFIX and, where it has arguments, a parameter map, then hands both
 * to EventHub.getInstance().track. The object keeps no mutable state, so calls need no order.
 * getPageName works out a page label for a fragment by asking several business services' page
 * trackers in a fixed order, then a general resolver, then a type check, and falls back to
 * PAGE_TYPE_UNKNOWN. The error-card events also read the driver's online state at the moment they
 * are called.
 */
package com.didi.sdk.business.core.home.util

import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.EventHub
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.orderselector.api.OrderSelectorBusinessService
import confirmpickup.ConfirmPickupBusinessService
import globalservice.GlobalBusinessService
import ordercontainer.OrderContainerBusinessService
import sidepage.HomeSidePageFragment

object HomeTracker {
    /**
     * Every event id here is this prefix plus a suffix, for example "hh_" + "msg_item_ck" gives
     * "hh_msg_item_ck", so changing it renames every event this object sends.
     */
    const val EVENT_ID_PREFIX = "hh_"
    /**
     * Values meant for the bt_type parameter; the value 1 matches the default btType of
     * trackMarketResourceClick.
     */
    const val RESOURCE_BT_TYPE_X_CLOSE = 2
    const val RESOURCE_BT_TYPE_BUTTON_CLOSE = 1
    /**
     * Returned by getPageName when no tracker, the resolver or the type check recognises the
     * fragment.
     */
    const val PAGE_TYPE_UNKNOWN = "unknown"
    const val PAGE_TYPE_HOME_SIDE_PAGE = "home_side_page"
    /**
     * trackOrderFilterClick always reports this value as its page.
     */
    const val PAGE_TYPE_HOME = "home"

    /**
     * A null argument is left out of the map entirely rather than sent as a null value, so the
     * event carries zero, one or two parameters.
     */
    fun trackMsgItemClick(page: String?, statisticsContent: String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "msg_item_ck", HashMap<String, Any?>().apply {
            page?.let { put("page", page) }
            statisticsContent?.let { put("statistics_content", statisticsContent) }
        })
    }

    fun trackPersonalClick() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_personal_ck")
    }

    @JvmStatic
    fun trackSidebarItemClick(itemId: String?) {
        // Unlike trackMsgItemClick, item_id is put even when null, so the key is always present.
        EventHub.getInstance().track(EVENT_ID_PREFIX + "sidebar_item_ck", HashMap<String, Any?>().apply {
            put("item_id", itemId)
        })
    }

    @JvmStatic
    fun trackMarketResourceClick(logData: Map<String, Any?>?, title: String?, btType: Int? = 1) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "mkt_resource_ck", HashMap<String, Any?>().apply {
            put("title", title)
            put("bt_type", btType)
            // logData is merged last, so its keys overwrite title or bt_type: with title "B" and
            // logData {"title": "A"}, the event sends "A". A null or empty logData adds nothing.
            logData?.takeIf { it.isNotEmpty() }?.let { putAll(it) }
        })
    }

    fun trackScanIconClick() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_scan_icon_ck");
    }

    fun trackChooseOrderClick() {
        // The event is sent with an empty parameter map rather than through the no-map overload
        // used by trackPersonalClick.
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_choose_order_ck", HashMap<String, Any?>().apply {
        })
    }

    fun trackTouchPopupClick(){
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_touch_pupop_ck");
    }

    fun trackOrderFilterClick() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_orderfilter_ck", HashMap<String, Any?>().apply {
            put("page", PAGE_TYPE_HOME)
        })
    }

    fun trackRedPacketPopupShow(isReward:Int){
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_red_packet_popup_sw", HashMap<String, Any?>().apply {
            put("is_reward", isReward)
        })
    }

    fun trackRedPacketPopupClick(isReward:Int,btTxt : String){
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_red_packet_popup_ck", HashMap<String, Any?>().apply {
            put("is_reward", isReward)
            put("bt_txt",btTxt)
        })
    }

    fun trackDashboardIconClick() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_dashboard_icon_ck")
    }

    fun trackRewardAllClick(actName : String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_rewardall_ck", HashMap<String, Any?>().apply {
            put("act_name", actName)
        })
    }

    fun trackHomeMsgClick() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_msg_ck")
    }

    /**
     * hasRight is reported under the key "status", not under a name derived from the parameter.
     */
    fun trackPredispatchBtnClick(driType : Int?, hasRight : Int?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_predispatch_bt_ck", HashMap<String, Any?>().apply {
            put("dri_type", driType)
            put("status", hasRight)
        })
    }

    fun trackFeeAppealCardClick(txt : String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_feeappeal_card_ck", HashMap<String, Any?>().apply {
            put("txt", txt)
        })
    }

    @JvmStatic
    fun trackMarketResourceShow(logData: Map<String, Any?>?, title: String?, cityId: String?, uid: String?) {
        // title, uid and city_id are always put, null or not, before logData is merged.
        EventHub.getInstance().track(EVENT_ID_PREFIX + "mkt_resource_sw", HashMap<String, Any?>().apply {
            put("title", title)
            put("uid", uid)
            put("city_id", cityId)

            // As in trackMarketResourceClick, logData entries are merged last and win over title,
            // uid or city_id when the keys collide.
            logData?.takeIf { it.isNotEmpty() }?.let { putAll(it) }
        })
    }

    /** Asks each business module for the fragment's page name; the first non-null answer wins. */
    @JvmStatic
    fun getPageName(fragment : Fragment?) : String? {
        // The order of these lookups matters: if two modules both recognise the same fragment, the
        // one asked first decides the name. A null fragment is passed on unchanged to every
        // tracker.
        BroadOrderBusinessService.getInstance().getPageTracker()
            .getPageName(fragment)?.let {
                return it
            }

        OrderContainerBusinessService.getInstance().getPageTracker()
            .getPageName(fragment)?.let {
                return it
            }

        ConfirmPickupBusinessService.getInstance().getPageTracker()
            .getPageName(fragment)?.let {
                return it
            }

        OrderSelectorBusinessService.getInstance().getPageTracker()
            .getPageName(fragment)?.let {
                return it
            }

        GlobalBusinessService.getInstance().getPageTracker()
            .getPageName(fragment)?.let {
                return it
            }

        // The general resolver is consulted only after all five module trackers have returned
        // null.
        FragmentPageResolver.getInstance().resolvePageName(fragment)?.let {
            return it
        }

        // The type check runs only after the resolver has returned null, so a resolver answer for
        // a HomeSidePageFragment takes precedence over PAGE_TYPE_HOME_SIDE_PAGE.
        when (fragment) {
            is HomeSidePageFragment -> {
                return PAGE_TYPE_HOME_SIDE_PAGE
            }
        }

        // Every path returns a non-null string, so callers never receive null despite the nullable
        // return type.
        return PAGE_TYPE_UNKNOWN
    }

    /**
     * rightName and actId may be null and are still put; boomDate and boomRange are non-null by
     * type.
     */
    fun trackBoomOrderCardShow(rightName : String?,actId : String?,boomDate : String,boomRange : String) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "boom_order_card_sw", HashMap<String, Any?>().apply {
            put("right_name", rightName)
            put("act_id", actId)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        })
    }

    fun trackBoomOrderCardClick(rightName : String?,actId : String?,boomDate : String,boomRange : String) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "boom_order_card_ck", HashMap<String, Any?>().apply {
            put("right_name", rightName)
            put("act_id", actId)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        })
    }

    fun trackBoomOrderBottomBtnShow(btTxt : String,boomDate : String,boomRange : String) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "boom_order_bottombt_sw", HashMap<String, Any?>().apply {
            put("bt_txt", btTxt)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        })
    }

    fun trackBoomOrderBottomBtnClick(btTxt : String,boomDate : String,boomRange : String) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "boom_order_bottombt_ck", HashMap<String, Any?>().apply {
            put("bt_txt", btTxt)
            put("boom_date", boomDate)
            put("boom_range", boomRange)
        })
    }

    fun trackTouchPopupShow(){
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_touch_pupop_sw");
    }

    /**
     * Both parameters are non-null, so both keys always carry a value.
     */
    fun trackHomeOnlineClick(page: String, isShowMkt: Int) {
        EventHub.getInstance().track(
            EVENT_ID_PREFIX + "home_online_ck", HashMap<String, Any?>().apply {
                put("page", page)
                put("is_show_mkt", isShowMkt)
            }
        )
    }

    fun trackHomeOnlineShow(page: String) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_online_sw", HashMap<String, Any?>().apply {
            put("page", page)
        })
    }

    fun trackHomeOfflineClick(page: String) {
        EventHub.getInstance().track(
            EVENT_ID_PREFIX + "home_offline_ck", HashMap<String, Any?>().apply {
                put("page", page)
            }
        )
    }

    fun trackHomeOfflineShow(page: String) {
        EventHub.getInstance().track(
            EVENT_ID_PREFIX + "home_offline_sw", HashMap<String, Any?>().apply {
                put("page", page)
            }
        )
    }


    /**
     * Any non-null logData is merged after the two fixed keys, so a logData entry named
     * resource_name or failure_reason replaces them. Unlike the other market-resource methods,
     * there is no isNotEmpty check, though an empty map adds nothing anyway.
     */
    fun trackMarketResourceFailShow(
        resName: String, reason: Int, logData: Map<String, Any>?
    ) {
        EventHub.getInstance().track(
            EVENT_ID_PREFIX + "mkt_resource_fail_sw",
            HashMap<String, Any?>().apply {
                put("resource_name", resName)
                put("failure_reason", reason)
                logData?.let { putAll(it) }
            })
    }

    fun trackGrowupCardShow(identity : String? , isNewVersion : Int? = 0) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "growup_card_sw", HashMap<String, Any?>().apply {
            // is_new_version is sent only when the value is exactly 1; the default 0, null or any
            // other number such as 2 leaves the key out of the event.
            if(isNewVersion != null && isNewVersion == 1){
                put("is_new_version", isNewVersion)
            }
            put("identity", identity)
        })
    }

    fun trackGrowupCardTagShow(identity : String? , tag : String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "growup_card_tag_sw", HashMap<String, Any?>().apply {
            put("identity", identity)
            put("tag", tag)
        })
    }

    fun trackGrowupCardTagClick(identity : String? , tag : String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "growup_card_tag_ck", HashMap<String, Any?>().apply {
            put("identity", identity)
            put("tag", tag)
        })
    }

    /**
     * Uses the same rule as trackGrowupCardShow: is_new_version appears only when it equals 1.
     * identity and open_type are always put, even when null.
     */
    fun trackGrowupCardToDetailClick(identity : String? ,openType : Int? ,isNewVersion : Int? = 0) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "growup_card_todetail_ck", HashMap<String, Any?>().apply {
            if(isNewVersion != null && isNewVersion == 1){
                put("is_new_version", isNewVersion)
            }
            put("identity", identity)
            put("open_type", openType)
        })
    }

    /**
     * Shares the is_new_version rule with trackGrowupCardToDetailClick and sends the same keys
     * under a different event id.
     */
    fun trackGrowupCardUpgradeTaskClick(identity : String? ,openType : Int? ,isNewVersion : Int? = 0) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "growup_card_upgrade_task_ck", HashMap<String, Any?>().apply {
            if(isNewVersion != null && isNewVersion == 1){
                put("is_new_version", isNewVersion)
            }
            put("identity", identity)
            put("open_type", openType)
        })
    }

    fun trackGrowupMsgShow(title : String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "growup_msg_sw", HashMap<String, Any?>().apply {
            put("title", title)
        })
    }

    fun trackGrowupMsgClick(title : String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "growup_msg_ck", HashMap<String, Any?>().apply {
            put("title", title)
        })
    }

    fun trackChooseOrderShow() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_choose_order_sw", HashMap<String, Any?>().apply {
        })
    }

    /**
     * styleType is put unchanged under style_type.
     */
    fun trackHomeBottomComShow(styleType: Int) {
        EventHub.getInstance().track(
            EVENT_ID_PREFIX + "home_bottom_com_sw",
            HashMap<String, Any?>().apply { put("style_type", styleType) })
    }

    fun trackDashboardIconShow(dashboardName: String) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_dashboard_icon_sw",
            HashMap<String, Any?>().apply { put("dashboard_name", dashboardName) })
    }

    fun trackScanIconShow() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_scan_icon_sw");
    }

    fun trackFeeAppealCardShow(txt: String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_feeappeal_card_sw",
            HashMap<String, Any?>().apply { put("txt", txt) })
    }

    fun trackMsgPushShow(title: String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "msg_push_sw",
            HashMap<String, Any?>().apply { put("title", title) })
    }

    fun trackMsgPushClick(title: String?) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "msg_push_ck",
            HashMap<String, Any?>().apply { put("title", title) })
    }

    fun trackDataItemClick(title: String) {
        // Builds the parameters with Kotlin's read-only mapOf instead of the HashMap used by the
        // other methods; title is non-null, so data_item always has a value.
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_dataitem_ck", mapOf("data_item" to title))
    }

    fun trackHomeErrorCardShow(
        detectType: Int,
        errorType: Int,
        dispatchId: String,
        unfoldTitle: String
    ) {
        // is_home is fixed at 1 and appears only in this show event; the matching click event does
        // not send it.
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_error_card_sw", HashMap<String, Any?>().also {
            it.put("is_home", 1)
            it.put("detect_type", detectType)
            it.put("error_type", errorType)
            it.put("dispatch_id", dispatchId)
            it.put("title", unfoldTitle)
            // dri_status is read from OnlineStateBusinessService when the event is built: 1 if
            // online, 0 otherwise.
            it.put("dri_status", if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0)
        })
    }

    fun trackHomeErrorCardClick(
        detectType: Int,
        errorType: Int,
        btnTxt: String,
        dispatchId: String,
        unfoldTitle: String
    ) {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "home_error_card_ck", HashMap<String, Any?>().also {
            it.put("detect_type", detectType)
            it.put("error_type", errorType)
            it.put("bt_txt", btnTxt)
            it.put("dispatch_id", dispatchId)
            it.put("title", unfoldTitle)
            // Evaluated again at click time, so it can differ from the value sent with the earlier
            // show event if the online state changed in between.
            it.put("dri_status", if (OnlineStateBusinessService.getInstance().isOnline()) 1 else 0)
        })
    }

    fun trackMainPageLoadSuccessShow() {
        EventHub.getInstance().track(EVENT_ID_PREFIX + "main_page_load_success_sw")
    }

    @JvmStatic
    fun trackSidebarPageShow(page: String?) {
        // page is put even when null, unlike trackMsgItemClick, which omits a null page.
        EventHub.getInstance().track(EVENT_ID_PREFIX + "sidebar_pg_sw", HashMap<String, Any?>().apply {
            put("page", page)
        })
    }

}

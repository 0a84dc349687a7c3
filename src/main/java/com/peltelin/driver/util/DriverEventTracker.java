/*
 * Wraps analytics reporting for the driver app: each static method builds an event name and, where
 * needed, a parameter map, then passes both to the ExceptionReporter singleton. Events without
 * attributes go through trackSimpleEvent, and the rest go through trackEvent with a raw HashMap
 * whose values mix strings and boxed ints. Most names are PREFIX plus a suffix, while a few
 * methods pass a complete literal name. Several methods read the current order from OrderCache,
 * through currentPageName or getCurrentOrderInfo, to fill in page or order_id without the caller
 * passing them. The class keeps no state of its own, so its methods can be called in any order.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.ExceptionReporter;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static members, so callers use the class name and never need an instance.
 */
public final class DriverEventTracker {

    /**
     * Order status numbers; currentPageName switches on the same values 1 and 2 as literals, so
     * changing these constants does not change that mapping.
     */
    public interface OrderStateCodes {
        /**
         * 接驾态
         */
        int PICKUP = 1;
        /**
         * 等待乘客
         */
        int WAITING_PASSENGER = 2;
    }

    /**
     * Prepended to most event names, so "home_icon_sw" is reported as "hh_home_icon_sw"; methods
     * that pass a full literal name do not use it, and editing this string leaves those events
     * unchanged.
     */
    public static final String PREFIX = "hh_";//事件名前缀

    //首页-图标展示
    public static void homeIconSw(String content) {
        // The map is raw and the argument is stored as given, so a null content is sent as a null
        // value under icon_txt rather than being left out.
        Map map = new HashMap();
        map.put("icon_txt", content);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_icon_sw", map);
    }

    //首页-图标点击
    public static void homeIconClick(String content) {
        Map map = new HashMap();
        map.put("icon_txt", content);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_icon_ck", map);
    }

    //首页-扫一扫icon展示
    public static void homeScanIconSw() {
        // There are no attributes to send, so trackSimpleEvent is called with the event name
        // alone.
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "home_scan_icon_sw");
    }

    //首页-扫一扫icon点击
    public static void homeScanIconClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "home_scan_icon_ck");
    }


    //App启动
    public static void launchSw() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "launch_sw");
    }

    //首页-仪表盘图标点击
    public static void homeDashboardIconClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "home_dashboard_icon_ck");
    }

    //首页-热力图展示
    public static void homeHotmapSw() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "home_hotmap_sw");
    }

    //首页-热力图点击
    public static void homeHotmapClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "home_hotmap_ck");
    }

    //首页-消息点击
    public static void homeMsgClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "home_msg_ck");
    }

    //首页-上线点击
    //@param page  页面名称
    public static void homeOnlineClick(String page) {
        Map map = new HashMap();
        map.put("page", page);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_online_ck", map);
    }

    //首页-下线点击
    //@param page  页面名称
    public static void homeOfflineClick(String page) {
        Map map = new HashMap();
        map.put("page", page);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_offline_ck", map);
    }

    //首页-隐私授权弹框展示
    //@param title      弹框标题
    public static void homePrivacyPopupSw(String title) {
        Map map = new HashMap();
        // popup_type is the same fixed literal in all three privacy-popup events, so it does not
        // vary between them; only title and the link or button text come from the caller.
        map.put("popup_type", "首次授权申请");
        map.put("title", title);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_privacy_popup_sw", map);
    }

    //首页-隐私授权弹框-链接点击
    //@param title      弹框标题
    public static void homePrivacyPopupLinkClick(String title, String linkText) {
        Map map = new HashMap();
        map.put("popup_type", "首次授权申请");
        map.put("title", title);
        map.put("link_txt", linkText);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_privacy_popup_link_ck", map);
    }

    //首页-隐私授权弹框-按钮点击
    //@param title      弹框标题
    public static void homePrivacyPopupBtClick(String title, String btnText) {
        Map map = new HashMap();
        map.put("popup_type", "首次授权申请");
        map.put("title", title);
        map.put("bt_txt", btnText);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_privacy_popup_bt_ck", map);
    }

    public static void secClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "sec_ck");
    }

    //IM入口点击
    public static void imClick(String page, String orderId, String travelId, int orderState) {
        Map map = new HashMap();
        map.put("page", page);
        map.put("order_id", orderId);
        map.put("travel_id", travelId);
        // orderState is autoboxed to an Integer, so order_status is sent as a number while
        // order_id and travel_id stay strings.
        map.put("order_status", orderState);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "im_ck", map);
    }

    /**
     *     电话点击
     */
    public static void phoneClick(String page, String orderId, String travelId, int orderState) {
        Map map = new HashMap();
        map.put("page", page);
        map.put("order_id", orderId);
        map.put("travel_id", travelId);
        map.put("order_status", orderState);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "phone_ck", map);
    }

    //订单信息弹框-取消点击
    //@param title    标题
    //@param orderId  订单id
    public static void orderInfoPopupCancelClick(String title, String orderId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        map.put("title", title);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "order_info_popup_cancel_ck", map);
    }

    //订单信息弹框-确认点击
    //@param title    标题
    //@param orderId  订单id
    public static void orderInfoPopupConfirmClick(String title, String orderId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        map.put("title", title);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "order_info_popup_confirm_ck", map);
    }

    //订单信息弹框展示
    //@param title    标题
    //@param orderId  订单id
    public static void orderInfoPopupSw(String title, String orderId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        map.put("title", title);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "order_info_popup_sw", map);
    }

    //订单信息-im入口点击，orderStatus为-1时不上报订单状态
    //@param page  页面名称
    public static void orderInfoImClick(String page, String orderId, String travelId, int orderStatus) {
        Map map = new HashMap();
        map.put("page", page);
        map.put("order_id", orderId);
        map.put("travel_id", travelId);
        // -1 means the status is unknown, and the order_status key is then left out of the map
        // instead of being sent as -1. For example, orderStatus 2 sends order_status=2, while
        // orderStatus -1 sends only page, order_id and travel_id.
        if (orderStatus != -1) {
            map.put("order_status", orderStatus);
        }
        ExceptionReporter.getInstance().trackEvent(PREFIX + "order_info_im_ck", map);
    }

    //订单信息-取消点击
    //@param  orderId:订单id
    public static void orderInfoCancelClick(String orderId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "order_info_cancel_ck", map);
    }

    //接驾-更多按钮点击
    //@param page      页面名称
    //@param orderId   订单id
    //@param travelId  行程id
    public static void pickupMoreBtClick(String page, String orderId, String travelId) {
        Map map = new HashMap();
        map.put("page", page);
        map.put("order_id", orderId);
        map.put("travel_id", travelId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "pickup_more_bt_ck", map);
    }

    //消息中心tab点击
    //@param tabText  tab文案
    public static void msgCenterTabClick(String tabText) {
        HashMap map = new HashMap();
        map.put("tab", tabText);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "msgcenter_tab_ck", map);
    }

    //列表下消息项点击
    //@param page     页面名称
    //@param statisticsContent  statistics_content
    public static void msgItemClick(final String page, final String statisticsContent) {
        Map map = new HashMap();
        map.put("page", page);
        map.put("statistics_content", statisticsContent);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "msg_item_ck", map);
    }

    //列表下消息项展示
    //@param page        页面名称
    //@param statisticsContent  statistics_content
    public static void msgItemSw(final String page, final String statisticsContent) {

        Map map = new HashMap();
        map.put("page", page);
        map.put("statistics_content", statisticsContent);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "msg_item_sw", map);

    }

    //行程步骤滑动
    public static void tripStepSd(final String page, final String slideId, String orderId) {
        Map map = new HashMap();
        map.put("page", page);
        map.put("slide_id", slideId);
        map.put("order_id", orderId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "trip_step_sd", map);
    }

    //主容器加载成功
    public static void mainContainerLoadSuccessSw() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "main_container_load_success_sw");
    }

    //点击资源位
    //@param page     页面名称
    //@param logData  额外数据
    public static void mktResourceClick(final String page, final Map<String, Object> logData) {
        Map map = new HashMap();
        // page is put in before logData is merged, so a "page" entry in logData overwrites the
        // argument. For example, page "home" with logData {page: "banner", id: 7} reports
        // page="banner" and id=7. A null logData sends page alone.
        map.put("page", page);
        if (logData != null) {
            map.putAll(logData);
        }
        ExceptionReporter.getInstance().trackEvent(PREFIX + "mkt_resource_ck", map);
    }

    //用户关闭资源位
    //@param page     页面名称
    //@param logData  额外数据
    public static void mktResourceClose(final String page, final Map<String, Object> logData) {
        Map map = new HashMap();
        // Same merge order as the click event: logData keys replace page if they collide.
        map.put("page", page);
        if (logData != null) {
            map.putAll(logData);
        }
        ExceptionReporter.getInstance().trackEvent(PREFIX + "mkt_resource_close", map);
    }

    //资源位加载失败
    //@param resName  资源位名称
    //@param reason   失败原因
    //@param logData  额外数据
    public static void mktResourceFailSw(final String resName, final int reason, final Map<String, Object> logData) {
        Map map = new HashMap();
        // resource_name and failure_reason are set first, so logData entries with those keys
        // replace them; reason is sent as a boxed int.
        map.put("resource_name", resName);
        map.put("failure_reason", reason);
        if (logData != null) {
            map.putAll(logData);
        }
        ExceptionReporter.getInstance().trackEvent(PREFIX + "mkt_resource_fail_sw", map);
    }

    //资源位展示
    //@param page     页面名称
    //@param logData  额外数据
    public static void mktResourceSw(final String page, final Map<String, Object> logData) {
        Map map = new HashMap();
        map.put("page", page);
        if (logData != null) {
            map.putAll(logData);
        }
        ExceptionReporter.getInstance().trackEvent(PREFIX + "mkt_resource_sw", map);
    }

    //通用服务请求结果
    public static void commonServiceRequestResult(final String method, String code) {
        // Delegates with null extras, so only method and code are reported.
        commonServiceRequestResult(method, code, null);
    }

    //通用服务请求结果，code为空时上报"-1"
    public static void commonServiceRequestResult(final String method, String code, final Map<String, Object> extras) {
        HashMap map = new HashMap();
        map.put("method", method);
        // When TextUtil.isEmpty treats code as empty, the string "-1" is sent instead: code ""
        // becomes code="-1", while "200" is sent unchanged. The extras merged next can still
        // replace method or code.
        map.put("code", TextUtil.isEmpty(code) ? "-1" : code);
        if (extras != null) {
            map.putAll(extras);
        }
        ExceptionReporter.getInstance().trackEvent(PREFIX + "driver_common_service_request_result_en", map);
    }

    //取消订单页面展现
    //@param from       来源
    //@param txt        文案
    //@param subTxt     副文案
    public static void cancelOrderPgSw(int from, String txt, String subTxt) {
        Map map = new HashMap();
        // from is boxed to an Integer, while txt and sub_txt are passed through as given.
        map.put("from", from);
        map.put("txt", txt);
        map.put("sub_txt", subTxt);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "cancel_order_pg_sw", map);
    }

    //取消订单-错误文案点击
    public static void cancelOrderErrorTxtClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "cancel_order_error_txt_ck");
    }

    //取消订单-错误按钮点击
    public static void cancelOrderErrorBtClick(String btTxt) {
        Map map = new HashMap();
        map.put("bt_txt", btTxt);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "cancel_order_error_bt_ck", map);
    }

    //点击取消订单规则
    public static void cancelOrderRuleClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "cancel_order_rule_ck");
    }

    //取消订单-疑问点击
    public static void cancelOrderQuestionClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "cancel_order_question_ck");
    }

    //取消订单-错误弹窗展示
    public static void cancelOrderErrorPopSw() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "cancel_order_error_pop_sw");
    }

    // 点击司机侧边栏项
    // @param itemId  item_id 配置中item id
    public static void sidebarItemClick(final String itemId) {
        Map map = new HashMap();
        map.put("item_id", itemId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "sidebar_item_ck", map);
    }

    //点击司机侧边栏的设置按钮
    public static void sidebarSettingClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "sidebar_setting_ck");
    }

    //点击侧边栏的电话图标
    public static void sidebarPhoneClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "sidebar_phone_ck");
    }

    //接单图标展示
    public static void d2pIconSw() {
        Map map = new HashMap();
        // The page value comes from the cached current order, not from the caller; with no order,
        // or a status other than 1, 2 or 4, it is an empty string.
        map.put("page", currentPageName());
        ExceptionReporter.getInstance().trackEvent(PREFIX + "d2p_icon_sw", map);
    }

    //接单图标点击
    public static void d2pIconClick() {
        Map map = new HashMap();
        map.put("page", currentPageName());
        ExceptionReporter.getInstance().trackEvent(PREFIX + "d2p_icon_ck", map);
    }

    //二维码邀请弹窗点击
    public static void d2pQrInvitePopupClick() {
        Map map = new HashMap();
        map.put("page", currentPageName());
        ExceptionReporter.getInstance().trackEvent(PREFIX + "d2p_qrinvite_popup_ck", map);
    }

    //页面展现
    public static void driverPageShow(String pageType) {
        // Delegates with null extras, so only page is reported.
        driverPageShow(pageType, null);
    }

    //页面展现，包括额外数据
    //@param pageType   页面类型
    //@param extras     额外数据
    public static void driverPageShow(String pageType, Map<String, Object> extras) {
        HashMap map = new HashMap();
        map.put("page", pageType);
        // extras are merged after page, so an extras entry keyed "page" replaces pageType.
        if (extras != null) {
            map.putAll(extras);
        }
        ExceptionReporter.getInstance().trackEvent(PREFIX + "dri_pg_sw", map);
    }

    //换目的地弹窗-同意点击
    public static void changeDestPopupAgree(String orderId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "trip_changedest_popup_agree_ck", map);
    }

    //换目的地弹窗-拒绝点击
    public static void changeDestPopupReject(String orderId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "trip_changedest_popup_reject_ck", map);
    }

    //换目的地弹窗展示
    public static void changeDestPopupSw(String orderId) {
        Map map = new HashMap();
        map.put("order_id", orderId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "trip_changedest_popup_sw", map);
    }

    public static void techAndroidServingReqResp(String method, String target, int code) {
        Map map = new HashMap();
        map.put("method", method);
        map.put("target", target);
        map.put("code", code);
        // The full name is written as a literal; it already starts with "hh_", so it matches what
        // PREFIX plus the suffix would produce.
        ExceptionReporter.getInstance().trackEvent("hh_tech_android_serving_req_resp_ck", map);
    }

    //自动弹窗展示
    public static void d2pAutoPopupSw() {
        HashMap map = new HashMap();
        // An empty map is passed to trackEvent instead of calling trackSimpleEvent, and the name
        // is again a full literal that starts with "hh_".
        ExceptionReporter.getInstance().trackEvent("hh_d2p_auto_popup_sw", map);
    }

    //自动弹窗点击
    public static void d2pAutoPopupClick() {
        HashMap map = new HashMap();
        ExceptionReporter.getInstance().trackEvent("hh_d2p_auto_popup_ck", map);
    }

    public static void techKfPrivacyReport(String keyword, String methodStack, String value) {
        Map map = new HashMap();
        map.put("report", keyword);
        map.put("methodStack", methodStack);
        map.put("value", value);
        // This name is sent as given, without the "hh_" prefix, so it sits outside the prefixed
        // names used by the other events.
        ExceptionReporter.getInstance().trackEvent("tech_kf_privacy_report", map);
    }

    public static void personalInfoAppRightsSw(String itemName, String btTxt) {
        Map map = new HashMap();
        map.put("item_name", itemName);
        map.put("bt_txt", btTxt);
        ExceptionReporter.getInstance().trackEvent("hh_personal_info_app_rights_sw", map);
    }

    public static void personalInfoAppRightsClick(String itemName, String btTxt) {
        Map map = new HashMap();
        map.put("item_name", itemName);
        map.put("bt_txt", btTxt);
        ExceptionReporter.getInstance().trackEvent("hh_personal_info_app_rights_ck", map);
    }

    //获取当前是什么页面
    public static String currentPageName() {
        // The page name starts empty and stays empty when there is no current order or its mStatus
        // is not one of the three values handled below.
        String page = "";
        NOrderInfo orderInfo = OrderCache.getInstance().getCurrentOrder();
        if (orderInfo != null) {
            // Status numbers map to page labels: 1 and 2 match OrderStateCodes.PICKUP and
            // WAITING_PASSENGER, and 4 has no named constant. For example, mStatus 4 returns
            // "送驾页", while mStatus 3 falls to default and returns "".
            switch (orderInfo.mStatus) {
                case 1: {
                    page = "接驾页";
                    break;
                }
                case 2: {
                    page = "等待乘客页";
                    break;
                }
                case 4: {
                    page = "送驾页";
                    break;
                }
                default: {
                    break;
                }
            }
        }

        return page;
    }

    //获取当前orderInfo
    public static NOrderInfo getCurrentOrderInfo() {
        // The new NOrderInfo is returned only if getCurrentOrder throws; otherwise it is replaced
        // by whatever the cache returns, which the serial-order methods still null-check.
        NOrderInfo orderInfo = new NOrderInfo();
        try {
            orderInfo = OrderCache.getInstance().getCurrentOrder();
        } catch (Exception ex) {
            // The exception is printed and not rethrown, so a failing cache read does not stop the
            // event from being reported.
            ex.printStackTrace();
        }

        return orderInfo;
    }

    //串单卡片展示
    public static void serialOrderCardSw(int pullType) {
        HashMap map = new HashMap();
        // order_id falls back to "" when there is no current order, and pullType is passed through
        // as a number; the cancel and confirm events below fill their maps the same way.
        map.put("order_id", (getCurrentOrderInfo() != null) ? getCurrentOrderInfo().mOrderId : "");
        map.put("pull_type", pullType);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "serial_order_card_sw", map);
    }

    //串单卡片-取消点击
    public static void serialOrderCardCancelClick(int pullType) {
        HashMap map = new HashMap();
        map.put("order_id", (getCurrentOrderInfo() != null) ? getCurrentOrderInfo().mOrderId : "");
        map.put("pull_type", pullType);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "serial_order_card_cancel_ck", map);
    }

    //串单卡片-确认点击
    public static void serialOrderCardConfirmClick(int pullType) {
        HashMap map = new HashMap();
        map.put("order_id", (getCurrentOrderInfo() != null) ? getCurrentOrderInfo().mOrderId : "");
        map.put("pull_type", pullType);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "serial_order_card_confirm_ck", map);
    }

    //首页-个人中心点击
    public static void homePersonalClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "home_personal_ck");
    }

    //串单-下一单卡片展示
    public static void serialOrderNextOrderCardSw() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "serial_order_nextorder_card_sw");
    }

    //串单-下一单卡片点击
    public static void serialOrderNextOrderCardClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "serial_order_nextorder_card_ck");
    }

    //首页-奖励卡片展示
    public static void homeRewardCardSw(String activityId) {
        Map map = new HashMap();
        map.put("activity_id", activityId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_reward_card_sw", map);
    }

    public static void homeRewardItemClick(String activityId) {
        Map map = new HashMap();
        map.put("activity_id", activityId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "home_rewarditem_ck", map);
    }

    /**
     * 取消前告知弹窗-展现
     *
     * @param isReward      是否展示激励信息
     * @param isNewVersion  是否是新版本
     * @param orderId       订单id
     */
    public static void beforeCancelPgSw(boolean isReward, int isNewVersion, String orderId) {
        HashMap map = new HashMap();
        // The boolean is sent as 1 or 0, so is_reward has the same numeric form as is_new_version,
        // which callers already pass as an int.
        map.put("is_reward", isReward ? 1 : 0);
        map.put("is_new_version", isNewVersion);
        map.put("order_id", orderId);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "before_cancel_pg_sw", map);
    }

    /**
     * 取消前告知弹窗-取消订单规则点击
     */
    public static void beforeCancelPgRuleClick() {
        ExceptionReporter.getInstance().trackSimpleEvent(PREFIX + "before_cancel_pg_rule_ck");
    }

    /**
     * 取消前告知弹窗-按钮点击
     *
     * @param isReward      是否展示激励信息
     * @param btTxt         按钮文案
     * @param isNewVersion  是否是新版本
     */
    public static void beforeCancelPgBtClick(boolean isReward, String btTxt, int isNewVersion) {
        HashMap map = new HashMap();
        // Same 1/0 encoding as beforeCancelPgSw, so is_reward has one form in both before-cancel
        // events.
        map.put("is_reward", isReward ? 1 : 0);
        map.put("bt_txt", btTxt);
        map.put("is_new_version", isNewVersion);
        ExceptionReporter.getInstance().trackEvent(PREFIX + "before_cancel_pg_bt_ck", map);
    }
}

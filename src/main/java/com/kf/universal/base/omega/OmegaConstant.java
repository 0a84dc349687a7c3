/*
 * Groups the string constants used for analytics tracking: EventKey holds the attribute names
 * placed in an event's parameter map, and EventId holds the event names passed as the tracked key.
 * OmegaUtils fills five of the EventKey values (business id, order id, order status, car level and
 * source) from the stored order on every event, so callers only add the rest themselves. Most
 * event ids follow a suffix pattern, with _sw marking a display event and _ck a click, as the
 * existing comments pair them.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {
    /**
     * Attribute names for the parameter map; each value is the snake_case key that ends up in the
     * tracked map, so changing one changes the reported field name.
     */
    public static class EventKey {
        //费用提示类型 key
        public static final String feeTipType = "fee_tip_type";
        //是否全屏展示 key
        public static final String isFullScreen = "is_full_screen";
        //业务线id key
        public static final String businessId = "business_id";
        //订单id key
        public static final String orderId = "order_id";
        //实名状态 key
        public static final String realnameStatus = "realname_status";
        // 合同名称 key
        public static final String contractName = "contract_name";
        //实名名称 key
        public static final String realnameName = "realname_name";
        //SKU型号
        public static final String skuType = "sku_type";
        //商品Id
        public static final String skuId = "sku_id";
        //支付类型 key
        public static final String payType = "pay_type";
        //收银台展示状态 key
        public static final String cashShowStatus = "cash_show_status";
        //授权状态 key
        public static final String authorizationStatus = "authorization_status";
        /**
         * 来源 key
         */
        public static final String source = "source";
        /**
         * 是否默认选中 key
         */
        public static final String defaultCheckbox = "default_checkbox";
        //title完整内容key
        public static final String title = "title";
        //场景 key
        public static final String scene = "scene";
        // 类型 key
        public static final String type = "type";
        /**
         * 订单状态key
         */
        public static final String orderStatus = "order_status";

        /**
         * Generic status field name, kept separate from orderStatus, realnameStatus,
         * authorizationStatus and billStatus.
         */
        public static final String status = "status";

        /**
         * 支付渠道 key
         */
        public static final String payChannel = "pay_channel";
        //车型 key
        public static final String carLevel = "carlevel";

        /**
         * Payment model field name, distinct from payType and payChannel.
         */
        public static final String payModel = "pay_model";


        /**
         * Bill status field name, separate from the generic status key above.
         */
        public static final String billStatus = "bill_status";

        /**
         * Detail id field name, kept apart from orderId and skuId.
         */
        public static final String detailId = "detail_id";
    }


    /**
     * Event names handed to the tracker as the event key; the first four use a fin_pay_ prefix and
     * all the others start with kf_.
     */
    public static class EventId {
        //  金融 合同展示
        public static final String cashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw";

        // 金融 合同点击
        public static final String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck";

        //金融 合同选择框点击
        public static final String cashierPolicySelectboxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        //收银台弹层
        public static final String cashierSwitch = "fin_pay_xzyf_cashier_sw";


        /**
         * 商品标签展示
         */
        public static final String goodsTagSwitch = "kf_pay_goods_tag_sw";
        /**
         * 商品图标点击
         */
        public static final String goodsIconClick = "kf_pay_goods_icon_ck";
        /**
         * 支付页账单展示
         */
        public static final String pageBillSwitch = "kf_pay_bill_sw";
        /**
         * 支付页账单退款点击
         */
        public static final String pageBillRefundClick = "kf_pay_page_bill_refund_ck";
        /**
         * 支付页账单点击
         */
        public static final String pageBillClick = "kf_pay_page_bill_ck";
        /**
         * 经济卡展示
         */
        public static final String economicCardSwitch = "kf_pay_economic_card_sw";
        /**
         * 经济卡按钮点击
         */
        public static final String economicCardButtonClick = "kf_pay_economic_card_button_ck";
        /**
         * 支付方式弹层展示
         */
        public static final String payWaySwitch = "kf_bubble_payWay_sw";
        /**
         * 支付方式点击
         */
        public static final String payWayClick = "kf_pay_payWay_ck";
        /**
         * 支付方式弹层点击确定
         */
        public static final String payWayOkClick = "kf_bubble_payWay_ok_ck";
        /**
         * 支付方式弹层点击支付列表
         */
        public static final String payWayItemClick = "kf_bubble_payWay_item_ck";
        /**
         * 预支付展示
         */
        public static final String prePaySwitch = "kf_bubble_prePay_sw";
        /**
         * Click events inside the prepay popup, sharing the kf_bubble_prePay_ stem of
         * prePaySwitch; agree, confirm and item clicks are reported as separate events.
         */
        public static final String prePayAgreeClick = "kf_bubble_prePay_agree_ck";
        public static final String prePayOkClick = "kf_bubble_prePay_ok_ck";
        public static final String prePayItemClick = "kf_bubble_prePay_item_ck";
        /**
         * A second display event under the same prepay popup stem, unlike the three click events
         * above it.
         */
        public static final String prePayMonthPaySwitch = "kf_bubble_prePay_monthPay_sw";
        /**
         * 费用警告展示
         */
        public static final String feeWarningSwitch = "kf_pay_feewarning_sw";
        /**
         * Click counterpart to feeWarningSwitch, using the same stem with _ck in place of _sw.
         */
        public static final String feeWarningClick = "kf_pay_feewarning_ck";
        /**
         * 支付按钮点击
         */
        public static final String payItClick = "kf_pay_payIt_ck";
        /**
         * 支付成功展示
         */
        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";
        /**
         * 终点价格说明展示
         */
        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw";
        /**
         * 终点价格说明点击
         */
        public static final String endPriceExplainClick = "kf_end_price_explain_ck";
        /**
         * 终点价格疑问点击
         */
        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";
        /**
         * 终点价格疑问展示
         */
        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";
        /**
         * 默认支付渠道
         */
        public static final String defaultChannel = "kf_pay_default_channel";
    }
}

/*
 * Serves as the business entry: it hands out the application Context from ContextProvider, keeps
 * the BusinessInfo that callers set, gives the list time format, and opens an order page through
 * the serving navigator. BusinessInfo cannot change once built, so changing the business type
 * means setting a new instance.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.tools.utils.DateUtils;

import serving.ServingNavigator;
import serving.ServingDelegate;

/**
 * 业务信息入口：应用 Context 与当前业务信息（业务类型）。
 */
public final class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    private volatile BusinessInfo businessInfo;

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return ContextProvider.getInstance().getAppContext();
    }

    /** 当前业务信息；未设置时为 null */
    public BusinessInfo getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(BusinessInfo info) {
        businessInfo = info;
    }

    /** 列表时间的显示格式 */
    public String timeConfig() {
        return DateUtils.MD_DASH_HM;
    }

    /**
     * 打开订单的订单卡片（服务场景的订单页）；服务场景未加载时不打开
     */
    public void pushToOrderCard(String orderId) {
        ServingNavigator navigator = ServingDelegate.getInstance().getNavigator();
        // Nothing opens and no error is raised when the navigator is not loaded or the id is null.
        if (navigator != null && orderId != null) {
            navigator.startOrderPage(orderId, false, null, null);
        }
    }

    /** 业务信息 */
    public static class BusinessInfo {
        private final int businessType;

        public BusinessInfo(int businessType) {
            this.businessType = businessType;
        }

        public int getBusinessType() {
            return businessType;
        }
    }
}
